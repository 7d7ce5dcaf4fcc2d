/*
 * Adds payment plan modifier options to policy billing instruction builders. Each option queues a
 * BeanPopulator that acts once the instruction exists: it either builds a new modifier in the
 * instruction's bundle or takes the one given, then appends it with addToPaymentPlanModifiers.
 * Calling options repeatedly therefore attaches several modifiers.
 */
package gw.api.databuilder;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.accounting.billinginstruction.entity.PlcyBillingInstruction;
import gw.bc.accounting.entity.Charge;
import gw.bc.invoice.entity.DownPaymentOverride;
import gw.bc.invoice.entity.MatchPlannedInstallments;
import gw.bc.invoice.entity.MaximumNumberOfInstallmentsOverride;
import gw.bc.invoice.entity.PaymentPlanModifier;
import gw.entity.IEntityType;

import java.math.BigDecimal;

public abstract class PolicyBillingInstructionBuilder<T extends PlcyBillingInstruction, B extends PolicyBillingInstructionBuilder<T, B>> extends BillingInstructionBuilder<T, B> {

  public PolicyBillingInstructionBuilder(IEntityType type) {
    super(type);
  }

  /**
   * Creates a down-payment suppression modifier in the same bundle as the instruction and attaches
   * it; nothing else is configured on the modifier.
   */
  public B withSuppressDownPayment() {
    addPopulator( new BeanPopulator<PlcyBillingInstruction>() {
      @Override
      public void execute( PlcyBillingInstruction policyBillingInstruction ) {
        policyBillingInstruction.addToPaymentPlanModifiers(new SuppressDownPaymentBuilder().create(policyBillingInstruction.getBundle()));
      }
    });
    return (B) this;
  }

  /**
   * The final parameter is captured by the populator and applied only when the instruction is
   * populated, not when this method is called.
   */
  public B withMaximumNumberOfInstallments( final int maximumNumberOfInstallments ) {
    addPopulator( new BeanPopulator<PlcyBillingInstruction>() {
      @Override
      public void execute( PlcyBillingInstruction policyBillingInstruction ) {
        MaximumNumberOfInstallmentsOverride maximumNumberOfInstallmentsOverride = new MaximumNumberOfInstallmentsOverrideBuilder().withMaximumNumberOfInstallments( maximumNumberOfInstallments ).create(policyBillingInstruction.getBundle());
        policyBillingInstruction.addToPaymentPlanModifiers(maximumNumberOfInstallmentsOverride);
      }
    });
    return (B) this;
  }

  /**
   * Links the new MatchPlannedInstallments modifier to the given reference charge.
   */
  public B withMatchPlannedInstallments( final Charge charge ) {
    addPopulator( new BeanPopulator<PlcyBillingInstruction>() {
      @Override
      public void execute( PlcyBillingInstruction policyBillingInstruction ) {
        MatchPlannedInstallments matchPlannedInstallments = new MatchPlannedInstallmentsBuilder().withReferenceCharge(charge).create(policyBillingInstruction.getBundle());
        policyBillingInstruction.addToPaymentPlanModifiers(matchPlannedInstallments);
      }
    });
    return (B) this;
  }

  /**
   * downPaymentPercent is passed unchanged to DownPaymentOverrideBuilder.withDownPayment; no range
   * check happens here.
   */
  public B withDownPaymentPercent( final BigDecimal downPaymentPercent ) {
    addPopulator( new BeanPopulator<PlcyBillingInstruction>() {
      @Override
      public void execute( PlcyBillingInstruction policyBillingInstruction ) {
        DownPaymentOverride downPaymentOverride = new DownPaymentOverrideBuilder().withDownPayment( downPaymentPercent ).create(policyBillingInstruction.getBundle());
        policyBillingInstruction.addToPaymentPlanModifiers(downPaymentOverride);
      }
    });
    return (B) this;
  }

  /**
   * Attaches a modifier built by the caller as it is, without creating a new one in the
   * instruction's bundle.
   */
  public B withPaymentPlanModifier( final PaymentPlanModifier modifier ) {
    addPopulator( new BeanPopulator<PlcyBillingInstruction>() {
      @Override
      public void execute( PlcyBillingInstruction plcyBillingInstruction ) {
        plcyBillingInstruction.addToPaymentPlanModifiers(modifier);
      }
    });
    return (B) this;
  }

}
