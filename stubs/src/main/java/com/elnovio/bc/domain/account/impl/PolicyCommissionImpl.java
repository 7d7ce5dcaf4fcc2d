// Stand-in for the billing platform: the implementation view of a policy commission.
package com.elnovio.bc.domain.account.impl;

import gw.bc.account.entity.PolicyCommission;
import gw.bc.commission.entity.CommissionPlan;

public interface PolicyCommissionImpl extends PolicyCommission {
  /** The commission takes the plan's default sub plan, as executing an issuance gives it. */
  default void setCommissionPlan(CommissionPlan commissionPlan) {
    setFieldValue(COMMISSIONSUBPLAN_PROP.get(), commissionPlan == null ? null : commissionPlan.getDefaultSubPlan());
  }

  /**
   * Nothing is stored to recalculate: a period's primary producer code is read from its primary
   * policy commission whenever it is asked for.
   */
  default void recalcPolicyPeriodPrimaryProducerCode() {
  }
}
