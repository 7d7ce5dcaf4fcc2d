/*
 * Builds General billing instructions attached to a policy period; the other settings come from
 * PolicyBillingInstructionBuilder.
 */
package gw.api.databuilder;

import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.billinginstruction.entity.General;

import java.util.Date;

public class GeneralBillingInstructionBuilder extends PolicyBillingInstructionBuilder<General,
    GeneralBillingInstructionBuilder> {

  public GeneralBillingInstructionBuilder() {
    super(General.TYPE.get());
  }

  public GeneralBillingInstructionBuilder onPolicyPeriod(PolicyPeriod policyPeriod) {
    set(General.ASSOCIATEDPOLICYPERIOD_PROP.get(), policyPeriod);
    return this;
  }

  /**
   * The billing date is stored in the modification date property.
   */
  public GeneralBillingInstructionBuilder withBillingDate(Date billingDate) {
    set(General.MODIFICATIONDATE_PROP.get(), billingDate);
    return this;
  }
}
