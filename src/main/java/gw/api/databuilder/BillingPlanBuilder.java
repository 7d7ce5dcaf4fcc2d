package gw.api.databuilder;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.bc.invoice.entity.BillingPlan;
import gw.bc.invoice.typekey.AggregationType;
import gw.bc.invoice.typekey.AvailableDisbAmtType;
import gw.bc.invoice.typekey.LowBalanceMethod;
import gw.bc.system.typekey.DayOfMonthLogic;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;

public class BillingPlanBuilder extends PlanInCurrencySiloBuilder<BillingPlan, BillingPlanBuilder> {
  public BillingPlanBuilder() {
    super(BillingPlan.TYPE.get());
    // A fresh unique key per builder keeps plan names distinct when many plans are built, e.g.
    // "monthly " plus the key.
    String billingPlanKey = UniqueKeyGenerator.get().nextKey();
    this.withName("monthly " + billingPlanKey);
    // Both due intervals default to 14 days. They can be changed independently by the setters
    // below.
    this.withPaymentDueInterval(14);
    this.withNonResponsivePaymentDueInterval(14);
    this.withPaymentDueDayLogic(DayOfMonthLogic.TC_EXACT.get());
    // The default effective date is the current time, so the plan applies at once.
    this.withEffectiveDate(DateTimeUtil.getNow());
    // These defaults use the private BigDecimal overloads. They pass a bare number and leave
    // pairing it with a currency to setMonetaryAmount.
    this.withReviewDisbursementOver(new BigDecimal("100"));
    this.withDisbursementOver(BigDecimal.ZERO);
    this.withLowBalanceThreshold(BigDecimal.ZERO);
    this.withDelayDisbursementProcessingDays(10);
    this.withAggregation(AggregationType.TC_CHARGES.get());
    // Draft, change-deadline and request intervals all default to 3 days before the installment
    // due date.
    this.withDraftInterval(3);
    this.withChangeDeadlineInterval(3);
    this.withRequestInterval(3);
    // Set explicitly so a built plan never relies on the field's own default.
    this.doNotSkipInstallmentFees();
  }

  @Override
  public BillingPlanBuilder asPublicId(String publicId) {
    set(BillingPlan.PUBLICID_DYNPROP.get(BillingPlan.TYPE.get()), publicId);
    return this;
  }

  public BillingPlanBuilder withInvoiceFee(MonetaryAmount amount) {
    set(BillingPlan.INVOICEFEE_PROP.get(), amount);
    return this;
  }

  public BillingPlanBuilder skipInstallmentFees() {
    set(BillingPlan.SKIPINSTALLMENTFEES_PROP.get(), true);
    return this;
  }

  public BillingPlanBuilder doNotSkipInstallmentFees() {
    set(BillingPlan.SKIPINSTALLMENTFEES_PROP.get(), false);
    return this;
  }

  public BillingPlanBuilder withPaymentDueInterval(int interval) {
    set(BillingPlan.PAYMENTDUEINTERVAL_PROP.get(), interval);
    return this;
  }

  public BillingPlanBuilder withNonResponsivePaymentDueInterval(int interval) {
    set(BillingPlan.NONRESPONSIVEPMNTDUEINTERVAL_PROP.get(), interval);
    return this;
  }

  /*
   * If true and if new invoice total minus invoice items carried forward is less than the plan's
   * low balance charge threshold, then write off this invoice. Otherwise, create a low balance
   * adj charge and transfer it to the next invoice.
   */
  public BillingPlanBuilder
  writeOffLowBalanceUnder(MonetaryAmount lowBalanceThreshold) {
    // Suppression is forced on together with the write-off method. This keeps the rule that a
    // suppressing plan uses TC_WRITEOFF or TC_CARRYFORWARD.
    withSuppressLowBalInvoices(Boolean.TRUE);
    set(BillingPlan.LOWBALANCEMETHOD_PROP.get(), LowBalanceMethod.TC_WRITEOFF.get());
    set(BillingPlan.LOWBALANCETHRESHOLD_PROP.get(), lowBalanceThreshold);
    return this;
  }

  /*
    If true and if new invoice total minus invoice items carried forward is less than the plan's
    low balance charge threshold, then write off this invoice. Otherwise, transfer all invoice
    items to the next invoice.
   */
  public BillingPlanBuilder
  carryForwardLowBalanceUnder(MonetaryAmount lowBalanceThreshold) {
    // As with write-off, suppression and the carry-forward method are set as a pair so they stay
    // consistent.
    withSuppressLowBalInvoices(Boolean.TRUE);
    set(BillingPlan.LOWBALANCEMETHOD_PROP.get(), LowBalanceMethod.TC_CARRYFORWARD.get());
    set(BillingPlan.LOWBALANCETHRESHOLD_PROP.get(), lowBalanceThreshold);
    return this;
  }

  /*
    Specifies whether or not low balance invoices will be suppressed. Change invoices and cancellation
    invoices are eligible to be marked as low balance invoices.
   */
  public BillingPlanBuilder withSuppressLowBalInvoices(Boolean suppress) {
    set(BillingPlan.SUPPRESSLOWBALINVOICES_PROP.get(), suppress);
    return this;
  }

  /*
    Sets the threshold used for determining whether or not an invoice is eligible to be a
    low balance invoice. The low balance threshold value must be greater than
    or equal to zero.
   */
  public BillingPlanBuilder withLowBalanceThreshold(MonetaryAmount threshold) {
    set(BillingPlan.LOWBALANCETHRESHOLD_PROP.get(), threshold);
    return this;
  }

  /**
   * Private, so outside callers must supply a MonetaryAmount with its currency. Only the
   * constructor defaults use plain numbers.
   */
  private BillingPlanBuilder withLowBalanceThreshold(BigDecimal threshold) {
    // The cast is needed because setMonetaryAmount takes an IMonetaryAmountPropertyInfo.
    setMonetaryAmount((IMonetaryAmountPropertyInfo) BillingPlan.LOWBALANCETHRESHOLD_PROP.get(), threshold);
    return this;
  }

  /*
    Sets the method to use for low balance invoices with this billing plan. Note the plan must use either
    TC_CARRYFORWARD or TC_WRITEOFF if suppressLowBalInvoices is set to true.
    Change invoices and cancellation invoices are eligible to be marked as low balance invoices.
   */
  public BillingPlanBuilder withLowBalanceMethod(LowBalanceMethod lowBalanceMethod) {
    set(BillingPlan.LOWBALANCEMETHOD_PROP.get(), lowBalanceMethod);
    return this;
  }

  public BillingPlanBuilder withAggregation(AggregationType aggregationType) {
    set(BillingPlan.AGGREGATION_PROP.get(), aggregationType);
    return this;
  }

  /*
    Draft Interval  - The number of days in advance of an installment due date that draft items  that can be included on an installment.
    There are no restrictions on the value that may be used, but in practical terms it
    should be a number less than the length of the smallest installment.
 */
  public BillingPlanBuilder withDraftInterval(int interval) {
    set(BillingPlan.DRAFTINTERVAL_PROP.get(), interval);
    return this;
  }

  /*
    Change Deadline Interval - The number of days in advance of an installment due date that a change instruction can be applied.
    Also known as Final Change - Installment.
   */
  public BillingPlanBuilder withChangeDeadlineInterval(int interval) {
    set(BillingPlan.CHANGEDEADLINEINTERVAL_PROP.get(), interval);
    return this;
  }

  /*
   Request Interval - The number of days in advance of an installment due date that a request instruction can be applied.
   Also known as Final Change Request - Install.
   */
  public BillingPlanBuilder withRequestInterval(int interval) {
    set(BillingPlan.REQUESTINTERVAL_PROP.get(), interval);
    return this;
  }

  /*
   The disbursement amount over which a plan manual disbursement exception message is generated.
   */
  public BillingPlanBuilder withReviewDisbursementOver(MonetaryAmount reviewDisbursementOver) {
    set(BillingPlan.REVIEWDISBURSEMENTOVER_PROP.get(), reviewDisbursementOver);
    return this;
  }

  /**
   * Private for the same reason as withLowBalanceThreshold(BigDecimal): only the constructor's
   * default of 100 goes through it.
   */
  private BillingPlanBuilder withReviewDisbursementOver(BigDecimal reviewDisbursementOver) {
    setMonetaryAmount((IMonetaryAmountPropertyInfo) BillingPlan.REVIEWDISBURSEMENTOVER_PROP.get(),
        reviewDisbursementOver);
    return this;
  }

  /*
  The number of days to delay processing of an automatic disbursement instruction.
  */
  public BillingPlanBuilder withDelayDisbursementProcessingDays(int delay) {
    set(BillingPlan.DELAYDISBURSEMENT_PROP.get(), delay);
    return this;
  }

  /*
   * Disburse Over - The minimum amount to disburse at a time
   */
  public BillingPlanBuilder withDisbursementOver(MonetaryAmount amount) {
    set(BillingPlan.DISBURSEMENTOVER_PROP.get(), amount);
    return this;
  }

  /**
   * Only the constructor's zero default goes through this overload.
   */
  private BillingPlanBuilder withDisbursementOver(BigDecimal amount) {
    setMonetaryAmount((IMonetaryAmountPropertyInfo) BillingPlan.DISBURSEMENTOVER_PROP.get(), amount);
    return this;
  }

  public BillingPlanBuilder withAvailableDisbAmtType(AvailableDisbAmtType type) {
    set(BillingPlan.AVAILABLEDISBAMTTYPE_PROP.get(), type);
    return this;
  }

  public BillingPlanBuilder withPaymentReversalFee(MonetaryAmount paymentReversalFee) {
    set(BillingPlan.PAYMENTREVERSALFEE_PROP.get(), paymentReversalFee);
    return this;
  }

  public BillingPlanBuilder withPaymentDueDayLogic(DayOfMonthLogic logic) {
    set(BillingPlan.PAYMENTDUEDAYLOGIC_PROP.get(), logic);
    return this;
  }

  public BillingPlanBuilder withDraftDayLogic(DayOfMonthLogic logic) {
    set(BillingPlan.DRAFTDAYLOGIC_PROP.get(), logic);
    return this;
  }

  public BillingPlanBuilder withCreateApprActForAutoDisb(Boolean createApprActForAutoDisb) {
    set(BillingPlan.CREATEAPPRACTFORAUTODISB_PROP.get(), createApprActForAutoDisb);
    return this;
  }

  public BillingPlanBuilder withSendAutoDisbAwaitingApproval(Boolean sendAutoDisbAwaitingApproval) {
    set(BillingPlan.SENDAUTODISBAWAITINGAPPROVAL_PROP.get(), sendAutoDisbAwaitingApproval);
    return this;
  }

  public BillingPlanBuilder withWesternMethod(Boolean westernMethod) {
    set(BillingPlan.WESTERNMETHOD_PROP.get(), westernMethod);
    return this;
  }

  public BillingPlanBuilder withAllowModificationOfManualDisbursements(Boolean allowModOfManDisb) {
    set(BillingPlan.ALLOWMODOFMANDISB_PROP.get(), allowModOfManDisb);
    return this;
  }
}
