// Stand-in for the billing platform: a transfer of policy periods from one account to another.
package gw.bc.account.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.bc.domain.accounting.WriteoffAndTransferExecutor;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface AccountTransfer extends KeyableBean {
  EntityIntrinsicTypeReference<AccountTransfer> TYPE = new EntityIntrinsicTypeReference<>(AccountTransfer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> FROMACCOUNT_PROP = link("FromAccount", Account.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TOACCOUNT_PROP = link("ToAccount", Account.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYPERIODS_PROP =
      array("PolicyPeriods", AccountTransferPolicyPeriod.class, "AccountTransfer");

  AccountTransferPolicyPeriod[] getPolicyPeriods();

  /** Sets the account and lists its policy periods, none of them marked for transfer yet. */
  default void setFromAccount(Account account) {
    setFieldValue(FROMACCOUNT_PROP.get(), account);
    WriteoffAndTransferExecutor.listPolicyPeriods(this, account);
  }
}
