// Stand-in for the billing platform: the implementation view of a delinquency process.
package com.elnovio.bc.domain.delinquency.impl;

import com.elnovio.bc.domain.delinquency.DelinquencyProcessService;

import gw.api.domain.delinquency.DelinquencyTarget;
import gw.bc.account.entity.Account;
import gw.bc.delinquency.entity.DelinquencyProcess;
import gw.bc.delinquency.entity.DelinquencyProcessEvent;
import gw.bc.delinquency.typekey.DelinquencyReason;

import java.util.Date;

public interface DelinquencyProcessImpl extends DelinquencyProcess {
  void setInceptionDate(Date inceptionDate);

  void addToProcessEvents(DelinquencyProcessEvent event);

  /** An account process runs on an account. */
  default void setTarget(DelinquencyTarget target) {
    setFieldValue(ACCOUNT_PROP.get(), target);
  }

  /** Makes an event for each of the plan's events for the reason, in the plan's order. */
  default void initProcessEvents(DelinquencyReason reason) {
    DelinquencyProcessService.initProcessEvents(this, reason);
  }

  /** Starts the process today on the account for the reason, with its events, and queues its workflow. */
  default void start(Account account, DelinquencyReason reason) {
    setTarget(account);
    DelinquencyProcessService.start(this, reason);
  }
}
