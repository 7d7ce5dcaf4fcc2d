// Stand-in for the billing platform: internal views of the billing entities.
package com.elnovio.bc.system.internal;

import com.elnovio.bc.domain.invoice.impl.ReturnPremiumPlanImpl;

import gw.bc.invoice.entity.ReturnPremiumPlan;

public class InternalMethods {
  public static ReturnPremiumPlanImpl asReturnPremiumPlanInternal(ReturnPremiumPlan plan) {
    return (ReturnPremiumPlanImpl) plan;
  }
}
