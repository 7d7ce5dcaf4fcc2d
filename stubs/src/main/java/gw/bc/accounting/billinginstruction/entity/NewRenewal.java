// Stand-in for the billing platform: a policy period renewed from another carrier's policy.
package gw.bc.accounting.billinginstruction.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.entity.Account;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface NewRenewal extends PlcyBillingInstruction {
  EntityIntrinsicTypeReference<NewRenewal> TYPE = new EntityIntrinsicTypeReference<>(NewRenewal.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> NEWRENEWALACCOUNT_PROP = link("NewRenewalAccount", Account.class);
}
