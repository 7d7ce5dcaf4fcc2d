// Stand-in for the billing platform: the implementation view of a suspense payment. Applying it to
// an account, a policy period or a producer takes it out of suspense.
package com.elnovio.bc.domain.payment.impl;

import gw.bc.account.entity.Account;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.payment.entity.SuspensePayment;
import gw.bc.payment.typekey.SuspensePaymentStatus;
import gw.bc.producer.entity.Producer;

public interface SuspensePaymentImpl extends SuspensePayment {
  default void setAccountAppliedTo(Account account) {
    apply(ACCOUNTAPPLIEDTO_PROP.get(), account);
  }

  default void setPolicyPeriodAppliedTo(PolicyPeriod policyPeriod) {
    apply(POLICYPERIODAPPLIEDTO_PROP.get(), policyPeriod);
  }

  default void setProducerAppliedTo(Producer producer) {
    apply(PRODUCERAPPLIEDTO_PROP.get(), producer);
  }

  private void apply(gw.lang.reflect.IPropertyInfo target, Object appliedTo) {
    setFieldValue(target, appliedTo);
    setFieldValue(STATUS_PROP.get(), appliedTo == null ? SuspensePaymentStatus.TC_OPEN.get() : SuspensePaymentStatus.TC_APPLIED.get());
  }
}
