/*
 * Builds DelinquencyPlan test entities whose fees and thresholds all start at zero and whose
 * cancellation target is delinquent-policy-only. Each monetary field has a private BigDecimal
 * setter used only by the constructor and a public MonetaryAmount setter for callers. Reasons are
 * attached by populators: each populator runs its DelinquencyPlanReasonBuilders against the plan
 * bean, creates the reasons in the plan's bundle and adds them to the plan. The
 * as...WithDefaultEvents shortcuts each set up one such reason builder.
 */
package gw.api.databuilder;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.delinquency.entity.DelinquencyPlan;
import gw.bc.delinquency.entity.DelinquencyPlanReason;
import gw.bc.delinquency.typekey.ApplicableSegments;
import gw.bc.delinquency.typekey.CancellationTarget;
import gw.bc.delinquency.typekey.DelinquencyReason;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.workflow.typekey.Workflow;

import java.math.BigDecimal;

/**
 * Create a Delinquency Plan for testing
 */
public class DelinquencyPlanBuilder extends PlanInCurrencySiloBuilder<DelinquencyPlan, DelinquencyPlanBuilder> {

  public DelinquencyPlanBuilder() {
    super(DelinquencyPlan.TYPE.get());
    withCancellationTarget(CancellationTarget.TC_DELINQUENTPOLICYONLY.get());
    // These zero defaults go through the BigDecimal overloads, so setMonetaryAmount turns the bare
    // number into the property's monetary value.
    withLateFeeAmount(BigDecimal.ZERO);
    withReinstatementFeeAmount(BigDecimal.ZERO);
    withAccountEnterDelinquencyThreshold(BigDecimal.ZERO);
    withCancellationThreshold(BigDecimal.ZERO);
    withExitDelinquencyThreshold(BigDecimal.ZERO);
    withPolicyEnterDelinquencyThreshold(BigDecimal.ZERO);
    withWriteoffThreshold(BigDecimal.ZERO);
  }

  /**
   * Each shortcut registers a new populator, so calling two of them gives the plan two reasons.
   */
  public DelinquencyPlanBuilder asPastDueWithDefaultEvents() {
    DelinquencyPlanReasonBuilder reasonBuilder = new DelinquencyPlanReasonBuilder()
        .forReason(DelinquencyReason.TC_PASTDUE.get())
        .withDefaultWorkflow()
        .withDefaultEvents();

    return withPlanReason(reasonBuilder);
  }

  public DelinquencyPlanBuilder asFailureToReportWithDefaultEvents() {
    DelinquencyPlanReasonBuilder reasonBuilder = new DelinquencyPlanReasonBuilder()
        .forReason(DelinquencyReason.TC_FAILURETOREPORT.get())
        .withDefaultWorkflow()
        .withDefaultEvents();

    return withPlanReason(reasonBuilder);
  }

  /**
   * This uses the same past-due reason as asPastDueWithDefaultEvents but looks up its workflow by
   * the code "LegacyDelinquency" instead of using the default workflow.
   */
  public DelinquencyPlanBuilder asLegacyDelinquencyWithDefaultEvents() {
    DelinquencyPlanReasonBuilder reasonBuilder = new DelinquencyPlanReasonBuilder()
        .forReason(DelinquencyReason.TC_PASTDUE.get())
        .withWorkflow(Workflow.getTypeKey("LegacyDelinquency"))
        .withDefaultEvents();

    return withPlanReason(reasonBuilder);
  }

  /**
   * The varargs array is captured and walked each time the populator runs; passing no builders
   * registers a populator that adds nothing.
   */
  public DelinquencyPlanBuilder withPlanReason(final DelinquencyPlanReasonBuilder... delinquencyPlanReasonBuilder) {
    addPopulator(new BeanPopulator<DelinquencyPlan>() {
      @Override
      public void execute(DelinquencyPlan bean) {
        for (DelinquencyPlanReasonBuilder e : delinquencyPlanReasonBuilder) {
          // withDelinquencyPlan is called before create so the new reason already points at this
          // plan, and creating it in the plan's bundle keeps both in the same bundle.
          DelinquencyPlanReason reason = e
              .withDelinquencyPlan(bean)
              .create(bean.getBundle());
          // This links the other direction, adding the reason to the plan's collection.
          bean.addToDelinquencyPlanReasons(reason);
        }
      }
    });
    return this;
  }

  public DelinquencyPlanBuilder withDefaultName() {
    // The id is appended with no separator, so an id of 3 gives the name "Test Delinquency Plan3".
    withName("Test Delinquency Plan" + nextId());
    return this;
  }

  /**
   * This is a constructor-only path that takes a bare zero; callers use the MonetaryAmount
   * overload below.
   */
  private DelinquencyPlanBuilder withAccountEnterDelinquencyThreshold(BigDecimal amount) {
    setMonetaryAmount( (IMonetaryAmountPropertyInfo) DelinquencyPlan.ACCTENTERDELINQUENCYTHRESHOLD_PROP.get(),amount);
    return this;
  }

  /**
   * The value is stored as given, with no change to its currency or scale.
   */
  public DelinquencyPlanBuilder withAccountEnterDelinquencyThreshold(MonetaryAmount amount) {
    set(DelinquencyPlan.ACCTENTERDELINQUENCYTHRESHOLD_PROP.get(),amount );
    return this;
  }

  private DelinquencyPlanBuilder withPolicyEnterDelinquencyThreshold(BigDecimal amount) {
    setMonetaryAmount( (IMonetaryAmountPropertyInfo) DelinquencyPlan.POLENTERDELINQUENCYTHRESHOLD_PROP.get(),amount);
    return this;
  }

  public DelinquencyPlanBuilder withPolicyEnterDelinquencyThreshold(MonetaryAmount amount) {
    set(DelinquencyPlan.POLENTERDELINQUENCYTHRESHOLD_PROP.get(),amount );
    return this;
  }

  private DelinquencyPlanBuilder withCancellationThreshold(BigDecimal amount) {
    setMonetaryAmount( (IMonetaryAmountPropertyInfo) DelinquencyPlan.CANCELLATIONTHRESHOLD_PROP.get(),amount);
    return this;
  }

  public DelinquencyPlanBuilder withCancellationThreshold(MonetaryAmount amount) {
    set(DelinquencyPlan.CANCELLATIONTHRESHOLD_PROP.get(),amount );
    return this;
  }
  
  private DelinquencyPlanBuilder withExitDelinquencyThreshold(BigDecimal amount) {
    setMonetaryAmount( (IMonetaryAmountPropertyInfo) DelinquencyPlan.EXITDELINQUENCYTHRESHOLD_PROP.get(),amount);
    return this;
  }

  public DelinquencyPlanBuilder withExitDelinquencyThreshold(MonetaryAmount amount) {
    set(DelinquencyPlan.EXITDELINQUENCYTHRESHOLD_PROP.get(),amount );
    return this;
  }
  
  private DelinquencyPlanBuilder withWriteoffThreshold(BigDecimal amount) {
    setMonetaryAmount( (IMonetaryAmountPropertyInfo) DelinquencyPlan.WRITEOFFTHRESHOLD_PROP.get(),amount);
    return this;
  }
  
  public DelinquencyPlanBuilder withWriteoffThreshold(MonetaryAmount amount) {
    set(DelinquencyPlan.WRITEOFFTHRESHOLD_PROP.get(),amount );
    return this;
  }
  
  public DelinquencyPlanBuilder withAllApplicableSegments() {
    // "all" is resolved through the string overload, which looks up the typecode by that code.
    return withApplicableSegments("all");
  }
  
  public DelinquencyPlanBuilder withApplicableSegments(String segment) {
    return withApplicableSegments(ApplicableSegments.getTypeKey(segment));
  }
  
  public DelinquencyPlanBuilder withApplicableSegments(ApplicableSegments segment) {
    set(DelinquencyPlan.APPLICABLESEGMENTS_PROP.get(), segment);
    return this;
  } 
  
  /**
   * The constructor sets neither this nor doNotHoldInvoicingOnDelinquentPolicies, so this builder
   * sets the flag only when one of them is called.
   */
  public DelinquencyPlanBuilder holdInvoicingOnDelinquentPolicies() {
    set(DelinquencyPlan.HOLDINVOICINGONDLNQPOLICIES_PROP.get(), Boolean.TRUE);
    return this;
  }
  
  public DelinquencyPlanBuilder doNotHoldInvoicingOnDelinquentPolicies() {
    set(DelinquencyPlan.HOLDINVOICINGONDLNQPOLICIES_PROP.get(), Boolean.FALSE);
    return this;
  }

  private DelinquencyPlanBuilder withLateFeeAmount(BigDecimal amount) {
    setMonetaryAmount( (IMonetaryAmountPropertyInfo) DelinquencyPlan.LATEFEEAMOUNT_PROP.get(),amount);
    return this;
  }

  public DelinquencyPlanBuilder withLateFeeAmount(MonetaryAmount amount) {
    set(DelinquencyPlan.LATEFEEAMOUNT_PROP.get(),amount );
    return this;
  }

  private DelinquencyPlanBuilder withReinstatementFeeAmount(BigDecimal amount) {
    setMonetaryAmount( (IMonetaryAmountPropertyInfo) DelinquencyPlan.REINSTATEMENTFEEAMOUNT_PROP.get(),amount);
    return this;
  }

  public DelinquencyPlanBuilder withReinstatementFeeAmount(MonetaryAmount amount) {
    set(DelinquencyPlan.REINSTATEMENTFEEAMOUNT_PROP.get(),amount );
    return this;
  }

  /**
   * The constructor does not set the grace period, so it is only set here.
   */
  public DelinquencyPlanBuilder withGracePeriodDays(Integer gracePeriodDays) {
    set(DelinquencyPlan.GRACEPERIODDAYS_PROP.get(), gracePeriodDays);
    return this;
  }

  public DelinquencyPlanBuilder withCancellationTarget(CancellationTarget cancellationTarget) {
    set(DelinquencyPlan.CANCELLATIONTARGET_PROP.get(), cancellationTarget);
    return this;
  }
}
