/*
 * Builds a ChargeSlicingModifier for a given billing instruction type, together with a
 * ChargeSlicingOverrides object that holds its down payment, installment and scheduling overrides.
 * The constructor registers a populator that creates the overrides object in the modifier's bundle
 * and attaches it. Every with* method except forBillingInstructionType adds a further populator
 * that writes one field on that overrides object. Those populators call
 * getChargeSlicingOverrides() and dereference the result, so they depend on the constructor's
 * populator having already attached the object.
 */
package gw.api.databuilder;

import com.elnovio.bc.system.internal.InternalMethods;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.accounting.billinginstruction.typekey.BillingInstruction;
import gw.bc.invoice.entity.ChargeSlicingModifier;
import gw.bc.invoice.entity.ChargeSlicingOverrides;
import gw.bc.payment.typekey.PaymentScheduledAfter;

import java.math.BigDecimal;

public class ChargeSlicingModifierBuilder extends BCDataBuilder<ChargeSlicingModifier, ChargeSlicingModifierBuilder> {

  public ChargeSlicingModifierBuilder() {
    super(ChargeSlicingModifier.TYPE.get());
    // Registered before any with* call can add its own populator, because the override setters
    // need an overrides object to write into.
    withOverridesThatHasAllNullValues();
  }

  private ChargeSlicingModifierBuilder withOverridesThatHasAllNullValues() {
    addPopulator(new BeanPopulator<ChargeSlicingModifier>() {
      @Override
      public void execute(ChargeSlicingModifier modifier) {
        // The overrides builder gets no with* calls, so it populates none of the override fields;
        // the object is created in the modifier's bundle so both are committed together.
        ChargeSlicingOverrides overrides = new ChargeSlicingOverridesBuilder().create(modifier.getBundle());
        // The overrides object is attached through the modifier's internal view via
        // InternalMethods rather than through the ChargeSlicingModifier type itself.
        InternalMethods.asChargeSlicingModifierInternal(modifier).setChargeSlicingOverrides(overrides);
      }
    });
    return this;
  }

  /**
   * This value lives on the modifier itself, so it is recorded with set() as a property; the other
   * methods target the nested overrides object, which exists only once the modifier is being
   * populated.
   */
  public ChargeSlicingModifierBuilder forBillingInstructionType(BillingInstruction billingInstructionType) {
    set(ChargeSlicingModifier.BILLINGINSTRUCTIONTYPE_PROP.get(), billingInstructionType);
    return this;
  }

  /**
   * The percent is captured and applied later, when the populator runs against the built modifier;
   * a null argument is passed straight to the setter.
   */
  public ChargeSlicingModifierBuilder withDownPaymentPercent(final BigDecimal downPaymentPercent) {
    addPopulator(new BeanPopulator<ChargeSlicingModifier>() {
      @Override
      public void execute(ChargeSlicingModifier modifier) {
        modifier.getChargeSlicingOverrides().setDownPaymentPercent(downPaymentPercent);
      }
    });
    return this;
  }

  public ChargeSlicingModifierBuilder withMaximumNumberOfInstallments(final int maximumNumberOfInstallments) {
    addPopulator(new BeanPopulator<ChargeSlicingModifier>() {
      @Override
      public void execute(ChargeSlicingModifier modifier) {
        modifier.getChargeSlicingOverrides().setMaximumNumberOfInstallments(maximumNumberOfInstallments);
      }
    });
    return this;
  }

  /**
   * Each days-from-reference-date method follows the same pattern and writes a single int field on
   * the overrides object.
   */
  public ChargeSlicingModifierBuilder withDaysFromReferenceDateToDownPayment(final int days) {
    addPopulator(new BeanPopulator<ChargeSlicingModifier>() {
      @Override
      public void execute(ChargeSlicingModifier modifier) {
        modifier.getChargeSlicingOverrides().setDaysFromReferenceDateToDownPayment(days);
      }
    });
    return this;
  }

  public ChargeSlicingModifierBuilder withDaysFromReferenceDateToFirstInstallment(final int days) {
    addPopulator(new BeanPopulator<ChargeSlicingModifier>() {
      @Override
      public void execute(ChargeSlicingModifier modifier) {
        modifier.getChargeSlicingOverrides().setDaysFromReferenceDateToFirstInstallment(days);
      }
    });
    return this;
  }

  public ChargeSlicingModifierBuilder withDaysFromReferenceDateToOneTimeCharge(final int days) {
    addPopulator(new BeanPopulator<ChargeSlicingModifier>() {
      @Override
      public void execute(ChargeSlicingModifier modifier) {
        modifier.getChargeSlicingOverrides().setDaysFromReferenceDateToOneTimeCharge(days);
      }
    });
    return this;
  }

  /**
   * The PaymentScheduledAfter typekey is captured as given and applied to the overrides object
   * once the modifier exists.
   */
  public ChargeSlicingModifierBuilder withDownPaymentAfter(final PaymentScheduledAfter scheduleDownPaymentAfter) {
    addPopulator(new BeanPopulator<ChargeSlicingModifier>() {
      @Override
      public void execute(ChargeSlicingModifier modifier) {
        modifier.getChargeSlicingOverrides().setDownPaymentAfter(scheduleDownPaymentAfter);
      }
    });
    return this;
  }

  public ChargeSlicingModifierBuilder withFirstInstallmentAfter(final PaymentScheduledAfter scheduleFirstInstallmentAfter) {
    addPopulator(new BeanPopulator<ChargeSlicingModifier>() {
      @Override
      public void execute(ChargeSlicingModifier modifier) {
        modifier.getChargeSlicingOverrides().setFirstInstallmentAfter(scheduleFirstInstallmentAfter);
      }
    });
    return this;
  }

  public ChargeSlicingModifierBuilder withOneTimeChargeAfter(final PaymentScheduledAfter scheduleOneTimeChargeAfter) {
    addPopulator(new BeanPopulator<ChargeSlicingModifier>() {
      @Override
      public void execute(ChargeSlicingModifier modifier) {
        modifier.getChargeSlicingOverrides().setOneTimeChargeAfter(scheduleOneTimeChargeAfter);
      }
    });
    return this;
  }

}
