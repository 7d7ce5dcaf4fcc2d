// Stand-in for the billing platform: the implementation view of a policy delinquency process.
package com.elnovio.bc.domain.delinquency.impl;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.bc.account.entity.PolicyPeriod;
import gw.bc.delinquency.entity.PolicyDlnqProcess;
import gw.bc.delinquency.typekey.DelinquencyReason;

public interface PolicyDlnqProcessImpl extends PolicyDlnqProcess {
  /** Starts the process on the period today, for the reason. */
  default void start(PolicyPeriod policyPeriod, DelinquencyReason reason) {
    setFieldValue(POLICYPERIOD_PROP.get(), policyPeriod);
    setFieldValue(REASON_PROP.get(), reason);
    setFieldValue(STARTDATE_PROP.get(), DateTimeUtil.getTodaysDate());
  }
}
