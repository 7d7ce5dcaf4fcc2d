/*
 * Extends the non-receivable dist item builder for BaseSuspDistItem entities with a policy number
 * string and a matching PolicyPeriod, and takes zero gross and commission amounts from the parent
 * constructor.
 */
package gw.api.databuilder;

import static gw.bc.payment.entity.BaseSuspDistItem.MATCHINGPOLICY_PROP;
import static gw.bc.payment.entity.BaseSuspDistItem.POLICYNUMBER_PROP;

import gw.bc.account.entity.PolicyPeriod;
import gw.bc.payment.entity.BaseSuspDistItem;
import gw.entity.IEntityType;

public class BaseSuspDistItemBuilder<T extends BaseSuspDistItem, B extends BaseSuspDistItemBuilder<T, B>>
    extends BaseNonReceivableDistItemBuilder<T, B> {

  protected BaseSuspDistItemBuilder(IEntityType type) {
    super(type);
  }

  public B withPolicyNumber(String policyNumber) {
    set(POLICYNUMBER_PROP.get(), policyNumber);
    return self();
  }

  /**
   * Set independently of withPolicyNumber; nothing here checks that the number matches the period.
   */
  public B withMatchingPolicy(PolicyPeriod policyPeriod) {
    set(MATCHINGPOLICY_PROP.get(), policyPeriod);
    return self();
  }
}
