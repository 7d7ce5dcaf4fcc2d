// Stand-in for the billing platform: the implementation view of a commissionable charge item.
package com.elnovio.bc.domain.commission.impl;

import gw.bc.commission.entity.CommissionSubPlan;
import gw.bc.commission.entity.CommissionableChargeItem;

public interface CommissionableChargeItemImpl extends CommissionableChargeItem {
  void setCommissionSubPlan(CommissionSubPlan commissionSubPlan);
}
