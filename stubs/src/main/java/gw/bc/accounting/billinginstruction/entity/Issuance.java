// Stand-in for the billing platform: the issuance of a new policy period.
package gw.bc.accounting.billinginstruction.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.entity.Account;
import gw.bc.account.entity.PolicyPeriod;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface Issuance extends PlcyBillingInstruction {
  EntityIntrinsicTypeReference<Issuance> TYPE = new EntityIntrinsicTypeReference<>(Issuance.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ISSUANCEACCOUNT_PROP = link("IssuanceAccount", Account.class);

  void setIssuanceAccount(Account account);

  default void initializeIssuancePolicyPeriod(PolicyPeriod policyPeriod) {
    setNewPolicyPeriod(policyPeriod);
  }
}
