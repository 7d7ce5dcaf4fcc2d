// Stand-in for the billing platform: the rewrite of a policy period as a new one.
package gw.bc.accounting.billinginstruction.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.bc.domain.billinginstruction.BillingInstructionExecutor;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.entity.Account;
import gw.bc.account.entity.PolicyPeriod;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface Rewrite extends PlcyBillingInstruction {
  EntityIntrinsicTypeReference<Rewrite> TYPE = new EntityIntrinsicTypeReference<>(Rewrite.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> REWRITEACCOUNT_PROP = link("RewriteAccount", Account.class);

  /** Makes the new period, the next term of the prior one. */
  default void initializeFromPriorPolicyPeriod(PolicyPeriod priorPolicyPeriod) {
    BillingInstructionExecutor.initializeFromPriorPolicyPeriod(this, priorPolicyPeriod);
  }
}
