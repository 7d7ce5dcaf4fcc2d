// Stand-in for the billing platform: the implementation view of a policy delinquency process.
package com.elnovio.bc.domain.delinquency.impl;

import com.elnovio.bc.domain.delinquency.DelinquencyProcessService;

import gw.api.domain.delinquency.DelinquencyTarget;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.delinquency.entity.PolicyDlnqProcess;
import gw.bc.delinquency.typekey.DelinquencyReason;

public interface PolicyDlnqProcessImpl extends DelinquencyProcessImpl, PolicyDlnqProcess {
  /** A policy process runs on a policy period, and so on the period's account. */
  @Override
  default void setTarget(DelinquencyTarget target) {
    setFieldValue(POLICYPERIOD_PROP.get(), target);
    setFieldValue(ACCOUNT_PROP.get(), ((PolicyPeriod) target).getAccount());
  }

  /** Starts the process today on the period for the reason, with its events, and queues its workflow. */
  default void start(PolicyPeriod policyPeriod, DelinquencyReason reason) {
    setTarget(policyPeriod);
    DelinquencyProcessService.start(this, reason);
  }
}
