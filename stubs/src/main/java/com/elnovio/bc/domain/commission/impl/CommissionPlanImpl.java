// Stand-in for the billing platform: the implementation view of a commission plan.
package com.elnovio.bc.domain.commission.impl;

import gw.bc.commission.entity.CommissionPlan;
import gw.bc.commission.entity.CommissionSubPlan;

public interface CommissionPlanImpl extends CommissionPlan {
  void addToSubPlans(CommissionSubPlan subPlan);
}
