// Stand-in for the billing platform: the implementation view of a return premium plan.
package com.elnovio.bc.domain.invoice.impl;

import gw.bc.invoice.entity.ReturnPremiumHandlingScheme;
import gw.bc.invoice.entity.ReturnPremiumPlan;
import gw.bc.invoice.typekey.ReturnPremiumHandlingCondition;
import gw.pl.persistence.typelist.TypeList;

public interface ReturnPremiumPlanImpl extends ReturnPremiumPlan {
  /** Every handling condition, highest priority first. */
  static ReturnPremiumHandlingCondition[] getInitialPrioritizedHandlingConditions() {
    return TypeList.of(ReturnPremiumHandlingCondition.class).getTypeKeys(false).toArray(new ReturnPremiumHandlingCondition[0]);
  }

  /** @return the plan's scheme for the condition, or null where it has none */
  default ReturnPremiumHandlingScheme getHandlingSchemeFor(ReturnPremiumHandlingCondition condition) {
    for (ReturnPremiumHandlingScheme scheme : getHandlingSchemes()) {
      if (condition.equals(scheme.getHandlingCondition())) {
        return scheme;
      }
    }
    return null;
  }
}
