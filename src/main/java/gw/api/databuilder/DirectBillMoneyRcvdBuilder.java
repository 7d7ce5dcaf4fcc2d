/*
 * Builds direct-bill money-received entities and adds a way to tie the received money to a
 * specific policy period.
 */
package gw.api.databuilder;

import gw.bc.account.entity.PolicyPeriod;
import gw.bc.payment.entity.DirectBillMoneyRcvd;

public class DirectBillMoneyRcvdBuilder extends AbstractDirectBillMoneyRcvdBuilder<DirectBillMoneyRcvd, DirectBillMoneyRcvdBuilder> {

  public DirectBillMoneyRcvdBuilder() {
    super(DirectBillMoneyRcvd.TYPE.get());
  }

  public DirectBillMoneyRcvdBuilder withPolicyPeriod(PolicyPeriod policyPeriod) {
    set(DirectBillMoneyRcvd.POLICYPERIOD_PROP.get(), policyPeriod);
    return this;
  }
}
