/*
 * Builds PaymentPlan entities that already have a full set of scheduling values, so create works
 * with no further calls. Most methods write one PaymentPlan property through set and return the
 * builder, and the named shortcuts each pass one typekey to a shared setter: withPeriodicity,
 * withDownPaymentAfter, withFirstInstallmentAfter, withOneTimeChargeAfter or
 * withInvoiceItemPlacementCutoff. Charge-slicing overrides work differently: withOverrides adds a
 * populator that calls setOverridesFor on the plan being built, keyed by billing instruction type.
 */
package gw.api.databuilder;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.accounting.billinginstruction.typekey.BillingInstruction;
import gw.bc.invoice.entity.ChargeSlicingOverrides;
import gw.bc.invoice.entity.PaymentPlan;
import gw.bc.payment.typekey.InvoiceItemPlacementCutoffType;
import gw.bc.payment.typekey.InvoicingBlackoutType;
import gw.bc.payment.typekey.PaymentScheduledAfter;
import gw.bc.system.typekey.Periodicity;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;

public class PaymentPlanBuilder
    extends PlanInCurrencySiloBuilder<PaymentPlan, PaymentPlanBuilder> {
  /**
   * Defaults: a name from createRandomWordPair, an effective date taken from DateTimeUtil.getNow()
   * when the builder is constructed rather than when the plan is created, monthly periodicity,
   * PERCENT_10 down payment due 0 days after the charge date, at most 10 installments, 0 blackout
   * days, a bill-date placement cutoff, a skipped down-payment fee, and a first installment after
   * policy effective date plus one period.
   */
  public PaymentPlanBuilder() {
    super(PaymentPlan.TYPE.get());
    // Reporting, user visibility, installment fee, blackout type, one-time charge timing and days
    // to first installment or one-time charge are left unset here.
    withName(createRandomWordPair())
        .withEffectiveDate(DateTimeUtil.getNow())
        .monthly()
        .withDownPaymentPercent(PERCENT_10)
        .withDaysFromReferenceDateToDownPayment(0)
        .withDownPaymentAfterChargeDate()
        .withMaximumNumberOfInstallments(10)
        .withDaysBeforePolicyExpirationForInvoicingBlackout(0)
        .withItemPlacementCutoffOfBillDate()
        .withFeeForDownPaymentSkipped()
        .withFirstInstallmentAfterPolicyEffectiveDatePlusOnePeriod();
  }

  public PaymentPlanBuilder asReporting() {
    return withReportingFlag(true);
  }

  public PaymentPlanBuilder asNotReporting() {
    return withReportingFlag(false);
  }

  /**
   * asReporting and asNotReporting both route here with a fixed boolean.
   */
  public PaymentPlanBuilder withReportingFlag(boolean isReporting) {
    set(PaymentPlan.REPORTING_PROP.get(), isReporting);
    return this;
  }

  /**
   * The amount is stored as given; the constructor sets no installment fee.
   */
  public PaymentPlanBuilder withInstallmentFee(MonetaryAmount feeAmount) {
    set(PaymentPlan.INSTALLMENTFEE_PROP.get(), feeAmount);
    return this;
  }

  /**
   * The constructor already calls this, so it only changes anything after
   * withFeeForDownPaymentNotSkipped or withSkipFeeForDownPaymentFlag(false).
   */
  public PaymentPlanBuilder withFeeForDownPaymentSkipped() {
    return withSkipFeeForDownPaymentFlag(true);
  }

  public PaymentPlanBuilder withFeeForDownPaymentNotSkipped() {
    return withSkipFeeForDownPaymentFlag(false);
  }

  public PaymentPlanBuilder withSkipFeeForDownPaymentFlag(boolean shouldSkipFeeForDownPayment) {
    set(PaymentPlan.SKIPFEEFORDOWNPAYMENT_PROP.get(), shouldSkipFeeForDownPayment);
    return this;
  }

  public PaymentPlanBuilder withDownPaymentPercent(BigDecimal downPaymentPercentage) {
    set(PaymentPlan.DOWNPAYMENTPERCENT_PROP.get(), downPaymentPercentage);
    return this;
  }

  /**
   * Stored without a range check; the constructor uses 10.
   */
  public PaymentPlanBuilder withMaximumNumberOfInstallments(int maximumNumberOfInstallments) {
    set(PaymentPlan.MAXIMUMNUMBEROFINSTALLMENTS_PROP.get(), maximumNumberOfInstallments);
    return this;
  }

  /**
   * Stored without a range check; the constructor uses 0 together with the charge-date default
   * from withDownPaymentAfterChargeDate.
   */
  public PaymentPlanBuilder withDaysFromReferenceDateToDownPayment(int days) {
    set(PaymentPlan.DAYSFROMREFERENCEDATETODOWNPAYMENT_PROP.get(), days);
    return this;
  }

  /**
   * Unlike the down-payment count, the constructor leaves this unset.
   */
  public PaymentPlanBuilder withDaysFromReferenceDateToFirstInstallment(int days) {
    set(PaymentPlan.DAYSFROMREFERENCEDATETOFIRSTINSTALLMENT_PROP.get(), days);
    return this;
  }

  public PaymentPlanBuilder withDaysFromReferenceDateToOneTimeCharge(int days) {
    set(PaymentPlan.DAYSFROMREFERENCEDATETOONETIMECHARGE_PROP.get(), days);
    return this;
  }

  public PaymentPlanBuilder withDownPaymentAfter(PaymentScheduledAfter scheduleDownPaymentAfter) {
    set(PaymentPlan.DOWNPAYMENTAFTER_PROP.get(), scheduleDownPaymentAfter);
    return this;
  }

  public PaymentPlanBuilder withFirstInstallmentAfter(PaymentScheduledAfter scheduleFirstInstallmentAfter) {
    set(PaymentPlan.FIRSTINSTALLMENTAFTER_PROP.get(), scheduleFirstInstallmentAfter);
    return this;
  }

  public PaymentPlanBuilder withOneTimeChargeAfter(PaymentScheduledAfter scheduleOneTimeChargeAfter) {
    set(PaymentPlan.ONETIMECHARGEAFTER_PROP.get(), scheduleOneTimeChargeAfter);
    return this;
  }

  /**
   * weekly and everyWeek store the same TC_EVERYWEEK value; every periodicity shortcut writes the
   * one PERIODICITY property, which the constructor sets to monthly.
   */
  public PaymentPlanBuilder weekly() {
    return everyWeek();
  }

  public PaymentPlanBuilder monthly() {
    return withPeriodicity(Periodicity.TC_MONTHLY.get());
  }

  public PaymentPlanBuilder quarterly() {
    return withPeriodicity(Periodicity.TC_QUARTERLY.get());
  }

  /**
   * yearly stores TC_EVERYYEAR.
   */
  public PaymentPlanBuilder yearly() {
    return withPeriodicity(Periodicity.TC_EVERYYEAR.get());
  }

  public PaymentPlanBuilder everySixMonths() {
    return withPeriodicity(Periodicity.TC_EVERYSIXMONTHS.get());
  }

  public PaymentPlanBuilder everyOtherMonth() {
    return withPeriodicity(Periodicity.TC_EVERYOTHERMONTH.get());
  }

  public PaymentPlanBuilder everyOtherYear() {
    return withPeriodicity(Periodicity.TC_EVERYOTHERYEAR.get());
  }

  public PaymentPlanBuilder twicePerMonth() {
    return withPeriodicity(Periodicity.TC_TWICEPERMONTH.get());
  }

  public PaymentPlanBuilder everyWeek() {
    return withPeriodicity(Periodicity.TC_EVERYWEEK.get());
  }

  public PaymentPlanBuilder everyOtherWeek() {
    return withPeriodicity(Periodicity.TC_EVERYOTHERWEEK.get());
  }

  /**
   * The constructor sets 0 days, but the blackout type from withInvoicingBlackoutType is never
   * defaulted.
   */
  public PaymentPlanBuilder withDaysBeforePolicyExpirationForInvoicingBlackout(int days) {
    set(PaymentPlan.DAYSBEFOREPOLICYEXPIRATIONFORINVOICINGBLACKOUT_PROP.get(), days);
    return this;
  }

  public PaymentPlanBuilder withPeriodicity(Periodicity periodicity) {
    set(PaymentPlan.PERIODICITY_PROP.get(), periodicity);
    return this;
  }

  /**
   * Only the percentage becomes PERCENT_0; the down-payment timing set by the constructor stays in
   * place.
   */
  public PaymentPlanBuilder withNoDownPayment() {
    return withDownPaymentPercent(PERCENT_0);
  }

  /**
   * Written through set directly rather than through a shared flag setter; neither visibility
   * value is a default.
   */
  public PaymentPlanBuilder asUserVisible() {
    set(PaymentPlan.USERVISIBLE_PROP.get(), true);
    return this;
  }

  public PaymentPlanBuilder asNotUserVisible() {
    set(PaymentPlan.USERVISIBLE_PROP.get(), false);
    return this;
  }

  /**
   * The five first-installment shortcuts map one to one onto PaymentScheduledAfter values; the
   * PolicyPeriodEffectiveDate variant stores TC_POLICYEFFECTIVEDATE.
   */
  public PaymentPlanBuilder withFirstInstallmentAfterChargeDate() {
    return withFirstInstallmentAfter(PaymentScheduledAfter.TC_CHARGEDATE.get());
  }

  public PaymentPlanBuilder withFirstInstallmentAfterPolicyPeriodEffectiveDate() {
    return withFirstInstallmentAfter(PaymentScheduledAfter.TC_POLICYEFFECTIVEDATE.get());
  }

  public PaymentPlanBuilder withFirstInstallmentAfterPolicyEffectiveDatePlusOnePeriod() {
    return withFirstInstallmentAfter(PaymentScheduledAfter.TC_POLICYEFFECTIVEDATEPLUSONEPERIOD.get());
  }

  public PaymentPlanBuilder withFirstInstallmentAfterChargeEffectiveDate() {
    return withFirstInstallmentAfter(PaymentScheduledAfter.TC_CHARGEEFFECTIVEDATE.get());
  }

  public PaymentPlanBuilder withFirstInstallmentAfterChargeEffectiveDatePlusOnePeriod() {
    return withFirstInstallmentAfter(PaymentScheduledAfter.TC_CHARGEEFFECTIVEDATEPLUSONEPERIOD.get());
  }

  /**
   * This is the down-payment default chosen by the constructor; the other four down-payment
   * shortcuts follow the same mapping as the first-installment ones.
   */
  public PaymentPlanBuilder withDownPaymentAfterChargeDate() {
    return withDownPaymentAfter(PaymentScheduledAfter.TC_CHARGEDATE.get());
  }

  public PaymentPlanBuilder withDownPaymentAfterPolicyPeriodEffectiveDate() {
    return withDownPaymentAfter(PaymentScheduledAfter.TC_POLICYEFFECTIVEDATE.get());
  }

  public PaymentPlanBuilder withDownPaymentAfterPolicyEffectiveDatePlusOnePeriod() {
    return withDownPaymentAfter(PaymentScheduledAfter.TC_POLICYEFFECTIVEDATEPLUSONEPERIOD.get());
  }

  public PaymentPlanBuilder withDownPaymentAfterChargeEffectiveDate() {
    return withDownPaymentAfter(PaymentScheduledAfter.TC_CHARGEEFFECTIVEDATE.get());
  }

  public PaymentPlanBuilder withDownPaymentAfterChargeEffectiveDatePlusOnePeriod() {
    return withDownPaymentAfter(PaymentScheduledAfter.TC_CHARGEEFFECTIVEDATEPLUSONEPERIOD.get());
  }

  /**
   * One-time charge timing has no constructor default, so only these shortcuts or
   * withOneTimeChargeAfter set it.
   */
  public PaymentPlanBuilder withOneTimeChargeAfterChargeDate() {
    return withOneTimeChargeAfter(PaymentScheduledAfter.TC_CHARGEDATE.get());
  }

  public PaymentPlanBuilder withOneTimeChargeAfterPolicyPeriodEffectiveDate() {
    return withOneTimeChargeAfter(PaymentScheduledAfter.TC_POLICYEFFECTIVEDATE.get());
  }

  public PaymentPlanBuilder withOneTimeChargeAfterPolicyEffectiveDatePlusOnePeriod() {
    return withOneTimeChargeAfter(PaymentScheduledAfter.TC_POLICYEFFECTIVEDATEPLUSONEPERIOD.get());
  }

  public PaymentPlanBuilder withOneTimeChargeAfterChargeEffectiveDate() {
    return withOneTimeChargeAfter(PaymentScheduledAfter.TC_CHARGEEFFECTIVEDATE.get());
  }

  public PaymentPlanBuilder withOneTimeChargeAfterChargeEffectiveDatePlusOnePeriod() {
    return withOneTimeChargeAfter(PaymentScheduledAfter.TC_CHARGEEFFECTIVEDATEPLUSONEPERIOD.get());
  }

  public PaymentPlanBuilder withItemPlacementCutoffOfDueDate() {
    return withInvoiceItemPlacementCutoff(InvoiceItemPlacementCutoffType.TC_INVOICEDUEDATE.get());
  }

  /**
   * The constructor picks this bill-date cutoff; withItemPlacementCutoffOfDueDate switches to
   * TC_INVOICEDUEDATE.
   */
  public PaymentPlanBuilder withItemPlacementCutoffOfBillDate() {
    return withInvoiceItemPlacementCutoff(InvoiceItemPlacementCutoffType.TC_INVOICEBILLDATE.get());
  }

  public PaymentPlanBuilder withInvoiceItemPlacementCutoff(
      InvoiceItemPlacementCutoffType invoiceItemPlacementCutoffType) {
    set(PaymentPlan.INVOICEITEMPLACEMENTCUTOFFTYPE_PROP.get(), invoiceItemPlacementCutoffType);
    return this;
  }

  public PaymentPlanBuilder withInvoicingBlackoutType(
      InvoicingBlackoutType invoicingBlackoutType) {
    set(PaymentPlan.INVOICINGBLACKOUTTYPE_PROP.get(), invoicingBlackoutType);
    return this;
  }

  /**
   * Gives policy change, audit, cancellation, premium report and reinstatement instructions each a
   * PERCENT_0 down payment and a first installment after the charge effective date, leaving the
   * plan's own defaults for other instruction types.
   */
  public PaymentPlanBuilder withDownPaymentSuppressionOverridesForExistingBIs() {
    // Each ChargeSlicingOverrides is created by create() when this method runs, not when the plan
    // is built, and each of the five instruction types gets its own instance.
    withOverrides(
        BillingInstruction.TC_POLICYCHANGE.get(),
        new ChargeSlicingOverridesBuilder()
            .withDownPaymentPercent(PERCENT_0)
            .withFirstInstallmentAfter(PaymentScheduledAfter.TC_CHARGEEFFECTIVEDATE.get())
            .create());

    withOverrides(
        BillingInstruction.TC_AUDIT.get(),
        new ChargeSlicingOverridesBuilder()
            .withDownPaymentPercent(PERCENT_0)
            .withFirstInstallmentAfter(PaymentScheduledAfter.TC_CHARGEEFFECTIVEDATE.get())
            .create());

    withOverrides(
        BillingInstruction.TC_CANCELLATION.get(),
        new ChargeSlicingOverridesBuilder()
            .withDownPaymentPercent(PERCENT_0)
            .withFirstInstallmentAfter(PaymentScheduledAfter.TC_CHARGEEFFECTIVEDATE.get())
            .create());

    withOverrides(
        BillingInstruction.TC_PREMIUMREPORTBI.get(),
        new ChargeSlicingOverridesBuilder()
            .withDownPaymentPercent(PERCENT_0)
            .withFirstInstallmentAfter(PaymentScheduledAfter.TC_CHARGEEFFECTIVEDATE.get())
            .create());

    // Returns this, since withOverrides returns the builder.
    return withOverrides(
        BillingInstruction.TC_REINSTATEMENT.get(),
        new ChargeSlicingOverridesBuilder()
            .withDownPaymentPercent(PERCENT_0)
            .withFirstInstallmentAfter(PaymentScheduledAfter.TC_CHARGEEFFECTIVEDATE.get())
            .create());
  }

  /**
   * Both arguments are captured by the populator, so the overrides object passed in is the one
   * attached to the plan; nothing is checked here.
   */
  public PaymentPlanBuilder withOverrides(
      final BillingInstruction billingInstructionType,
      final ChargeSlicingOverrides overrides) {

    addPopulator(new BeanPopulator<PaymentPlan>() {
      @Override
      public void execute(PaymentPlan paymentPlan) {
        // Runs against the plan being built, which is why overrides are attached by a populator
        // rather than through set.
        paymentPlan.setOverridesFor(billingInstructionType, overrides);
      }
    });

    return this;
  }
}
