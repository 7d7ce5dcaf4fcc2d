// Stand-in for the billing platform: a billing instruction that adds charges to an account's collateral.
package gw.bc.accounting.billinginstruction.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.entity.Account;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface CollateralBI extends BillingInstruction {
  EntityIntrinsicTypeReference<CollateralBI> TYPE = new EntityIntrinsicTypeReference<>(CollateralBI.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNT_PROP = link("Account", Account.class);
}
