/*
 * Builder for PolicyChange billing instructions. It sets the associated policy period,
 * description, special handling and modification date, and adds a premium charge built from a
 * monetary amount.
 */
package gw.api.databuilder;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.billinginstruction.entity.PolicyChange;
import gw.bc.accounting.billinginstruction.typekey.SpecialHandling;
import gw.pl.currency.MonetaryAmount;

import java.util.Date;

public class PolicyChangeBillingInstructionBuilder extends PolicyBillingInstructionBuilder<PolicyChange, PolicyChangeBillingInstructionBuilder> {

  public PolicyChangeBillingInstructionBuilder() {
    super(PolicyChange.TYPE.get());
    // Defaults the modification date to the current time; a later withPolicyChangeDate call writes
    // the same property again.
    withPolicyChangeDate(DateTimeUtil.getNow());
  }

  public PolicyChangeBillingInstructionBuilder onPolicyPeriod( PolicyPeriod policyPeriod ) {
    set(PolicyChange.ASSOCIATEDPOLICYPERIOD_PROP.get(), policyPeriod);
    return this;
  }

  public PolicyChangeBillingInstructionBuilder withDescription( String description ) {
    set(PolicyChange.DESCRIPTION_PROP.get(), description);
    return this;
  }

  public PolicyChangeBillingInstructionBuilder withSpecialHandling( SpecialHandling handling ) {
    set(PolicyChange.SPECIALHANDLING_PROP.get(), handling);
    return this;
  }

  /**
   * Looks the period up by policy number immediately, during this call rather than in a populator,
   * so the period must already exist when the builder is configured.
   */
  public PolicyChangeBillingInstructionBuilder onPolicyPeriod( String policyNumber ) {
    PolicyPeriod policyPeriod = findSingleEntityMatchingProperty(PolicyPeriod.TYPE.get(), PolicyPeriod.POLICYNUMBER_PROP, policyNumber);
    onPolicyPeriod(policyPeriod);
    return this;
  }

  public PolicyChangeBillingInstructionBuilder withChargeAmount( MonetaryAmount amount ) {
    // Takes the charge's currency from the amount itself, so a null amount throws
    // NullPointerException here.
    return withChargeBuilder(new ChargeBuilder().withCurrency(amount.getCurrency()).asPremium().withAmount(amount));
  }

  public PolicyChangeBillingInstructionBuilder withPolicyChangeDate( Date policyChangeDate ) {
    set(PolicyChange.MODIFICATIONDATE_PROP.get(), policyChangeDate);
    return this;
  }

}
