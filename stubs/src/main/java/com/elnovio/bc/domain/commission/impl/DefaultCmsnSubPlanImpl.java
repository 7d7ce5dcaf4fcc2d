// Stand-in for the billing platform: the implementation view of a default commission sub plan.
package com.elnovio.bc.domain.commission.impl;

import gw.bc.commission.entity.DefaultCmsnSubPlan;

public interface DefaultCmsnSubPlanImpl extends DefaultCmsnSubPlan {
  int getSubPlanOrder();

  void setSubPlanOrder(int order);
}
