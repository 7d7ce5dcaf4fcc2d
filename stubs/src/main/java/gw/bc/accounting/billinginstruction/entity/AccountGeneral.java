// Stand-in for the billing platform: a billing instruction that adds charges to an account.
package gw.bc.accounting.billinginstruction.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.entity.Account;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface AccountGeneral extends BillingInstruction {
  EntityIntrinsicTypeReference<AccountGeneral> TYPE = new EntityIntrinsicTypeReference<>(AccountGeneral.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNT_PROP = link("Account", Account.class);
}
