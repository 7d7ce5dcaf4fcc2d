// Stand-in for the billing platform: the implementation view of a delinquency process event.
package com.elnovio.bc.domain.delinquency.impl;

import com.elnovio.bc.domain.delinquency.DelinquencyProcessService;

import gw.bc.delinquency.entity.DelinquencyPlanEvent;
import gw.bc.delinquency.entity.DelinquencyProcess;
import gw.bc.delinquency.entity.DelinquencyProcessEvent;

import java.util.Date;

public interface DelinquencyProcessEventImpl extends DelinquencyProcessEvent {
  void setCompletionTime(Date completionTime);

  default void initFromPlanEvent(DelinquencyPlanEvent planEvent) {
    DelinquencyProcessService.copyPlanEvent(planEvent, this);
  }

  /** Makes this the process's current event. */
  default void flagCurrent() {
    getDelinquencyProcess().setFieldValue(DelinquencyProcess.CURRENTEVENT_PROP.get(), this);
  }
}
