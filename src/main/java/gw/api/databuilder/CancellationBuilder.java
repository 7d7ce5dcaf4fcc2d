/*
 * Builds Cancellation billing instructions on top of the shared policy billing instruction
 * builder, with the cancellation date defaulting to today. Each chained setter stores one property
 * on the cancellation and returns the same builder.
 */
package gw.api.databuilder;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.bc.account.entity.PolicyPeriod;
import gw.bc.account.typekey.CancellationType;
import gw.bc.accounting.billinginstruction.entity.Cancellation;
import gw.bc.accounting.billinginstruction.entity.PolicyChange;
import gw.bc.accounting.billinginstruction.typekey.SpecialHandling;

import java.util.Date;

public class CancellationBuilder
  extends PolicyBillingInstructionBuilder<Cancellation, CancellationBuilder> {

  public CancellationBuilder() {
    super(Cancellation.TYPE.get());
    // Sets the default date at construction; callers can supply another date through
    // withCancellationDate.
    withCancellationDate(DateTimeUtil.getTodaysDate());
  }

  public CancellationBuilder onPolicyPeriod(PolicyPeriod policyPeriod) {
    set(Cancellation.ASSOCIATEDPOLICYPERIOD_PROP.get(), policyPeriod);
    return this;
  }

  /**
   * The property descriptor is taken from PolicyChange, not Cancellation.
   */
  public CancellationBuilder withSpecialHandling(SpecialHandling handling) {
    set(PolicyChange.SPECIALHANDLING_PROP.get(), handling);
    return this;
  }

  /**
   * The cancellation date is stored in the modification date property; there is no separate
   * cancellation-date field here.
   */
  public CancellationBuilder withCancellationDate(Date cancellationDate) {
    set(Cancellation.MODIFICATIONDATE_PROP.get(), cancellationDate);
    return this;
  }

  public CancellationBuilder withReason(String cancellationReason) {
    set(Cancellation.CANCELLATIONREASON_PROP.get(), cancellationReason);
    return this;
  }

  public CancellationBuilder withType(CancellationType cancellationType) {
    set(Cancellation.CANCELLATIONTYPE_PROP.get(), cancellationType);
    return this;
  }

  /**
   * Only ever sets the flag to true; no method here turns it back off.
   */
  public CancellationBuilder holdUnbilledPremiumCharges() {
    set(Cancellation.HOLDUNBILLEDPREMIUMCHARGES_PROP.get(), true);
    return this;
  }

}
