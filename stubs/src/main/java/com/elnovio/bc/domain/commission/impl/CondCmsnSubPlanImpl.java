// Stand-in for the billing platform: the implementation view of a conditional commission sub plan.
package com.elnovio.bc.domain.commission.impl;

import gw.bc.account.typekey.AccountEvaluation;
import gw.bc.account.typekey.AccountSegment;
import gw.bc.account.typekey.LOBCode;
import gw.bc.account.typekey.UWCompany;
import gw.bc.commission.entity.CondCmsnSubPlan;

import java.util.HashMap;
import java.util.Map;

public interface CondCmsnSubPlanImpl extends CondCmsnSubPlan {
  default void setSelectedEvaluation(AccountEvaluation evaluation, boolean selected) {
    select(evaluation, selected);
  }

  default void setSelectedLOBCode(LOBCode lobCode, boolean selected) {
    select(lobCode, selected);
  }

  default void setSelectedSegment(AccountSegment segment, boolean selected) {
    select(segment, selected);
  }

  default void setSelectedUWCompany(UWCompany uwCompany, boolean selected) {
    select(uwCompany, selected);
  }

  /** Covers, or not, the renewal terms from start to end. */
  default void setRenewalRangeCovered(int start, int end, boolean covered) {
    for (int term = start; term <= end; term++) {
      select(term, covered);
    }
  }

  private void select(Object option, boolean selected) {
    Map<Object, Boolean> selections = (Map<Object, Boolean>) getFieldValue(SELECTIONS_PROP.get());
    if (selections == null) {
      selections = new HashMap<>();
      setFieldValue(SELECTIONS_PROP.get(), selections);
    }
    selections.put(option, selected);
  }
}
