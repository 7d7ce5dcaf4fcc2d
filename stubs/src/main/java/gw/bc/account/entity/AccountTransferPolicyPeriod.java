// Stand-in for the billing platform: a policy period of an account transfer, and whether it moves.
package gw.bc.account.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface AccountTransferPolicyPeriod extends KeyableBean {
  EntityIntrinsicTypeReference<AccountTransferPolicyPeriod> TYPE = new EntityIntrinsicTypeReference<>(AccountTransferPolicyPeriod.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNTTRANSFER_PROP = link("AccountTransfer", AccountTransfer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYPERIOD_PROP = link("PolicyPeriod", PolicyPeriod.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TRANSFER_PROP = column("Transfer", Boolean.class);

  PolicyPeriod getPolicyPeriod();

  void setTransfer(boolean transfer);
}
