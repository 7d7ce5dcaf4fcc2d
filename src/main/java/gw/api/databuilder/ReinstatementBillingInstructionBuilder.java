package gw.api.databuilder;

import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.billinginstruction.entity.Reinstatement;

import java.util.Date;

/**
 * This class is used to create a Reinstatement billing instruction.
 */
public class ReinstatementBillingInstructionBuilder extends PolicyBillingInstructionBuilder<Reinstatement, ReinstatementBillingInstructionBuilder> {
  /**
   * onPolicyPeriod fills the associated policy period, and withReinstatementDate fills the
   * modification date. There is no separate reinstatement date property.
   */
  public ReinstatementBillingInstructionBuilder() {
    super(Reinstatement.TYPE.get());
  }

  /**
   * Attaches the given policy period to the reinstatement.
   */
  public ReinstatementBillingInstructionBuilder onPolicyPeriod(PolicyPeriod policyPeriod) {
    set(Reinstatement.ASSOCIATEDPOLICYPERIOD_PROP.get(), policyPeriod);
    return this;
  }

  /**
   * This sets the reinstatement date for the reinstatement. It is stored as the
   * modification date of the billing instruction.
   */
  public ReinstatementBillingInstructionBuilder withReinstatementDate(final Date date) {
    set(Reinstatement.MODIFICATIONDATE_PROP.get(), date);
    return this;
  }
}
