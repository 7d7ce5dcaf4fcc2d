/*
 * Builds agency bill plans with ready-to-use defaults and fluent setters for the plan's fields.
 * The constructor fixes a random name, the StdAgencyBill workflow, exact cycle-close day logic and
 * four monetary thresholds. Most "as" methods set a day count and switch on the matching flag
 * together, while asBooleansFalse clears fourteen flags at once, so the order of calls decides
 * which flag values survive.
 */
package gw.api.databuilder;

import gw.bc.producer.agencybill.entity.AgencyBillPlan;
import gw.bc.system.typekey.DayOfMonthLogic;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.workflow.typekey.Workflow;

import java.math.BigDecimal;

public class AgencyBillPlanBuilder extends PlanInCurrencySiloBuilder<AgencyBillPlan, AgencyBillPlanBuilder> {

  public AgencyBillPlanBuilder() {
    super(AgencyBillPlan.TYPE.get());
    // A random word pair gives each built plan its own name unless withName is called again.
    withName(createRandomWordPair());

    //Standard agency workflow
    set(AgencyBillPlan.WORKFLOWPLAN_PROP.get(), Workflow.getTypeKey("StdAgencyBill"));
    withCycleCloseDayOfMonthLogicExact();
    // The defaults are 2 for the statement-suppression net threshold, 3 for clearing commission, 5
    // for clearing gross and 5 for producer write-off.
    withNetThresholdForSuppressingStatement(new BigDecimal(2));
    withClearCommissionThreshold(new BigDecimal(3));
    withClearGrossThreshold(new BigDecimal(5));
    withProducerWriteoffThreshold(new BigDecimal(5));
  }

  /**
   * The private threshold setters take a plain BigDecimal and pass it through setMonetaryAmount
   * with the property info cast to IMonetaryAmountPropertyInfo, unlike the public setters that
   * take a MonetaryAmount.
   */
  private AgencyBillPlanBuilder withNetThresholdForSuppressingStatement(BigDecimal amount) {
    setMonetaryAmount((IMonetaryAmountPropertyInfo) AgencyBillPlan.NETTHRESHOLDFORSUPPRESSINGSTMT_PROP.get(), amount);
    return this;
  }

  private AgencyBillPlanBuilder withClearCommissionThreshold(BigDecimal amount) {
    setMonetaryAmount((IMonetaryAmountPropertyInfo) AgencyBillPlan.CLEARCOMMISIONTHRESHOLD_PROP.get(), amount);
    return this;
  }

  private AgencyBillPlanBuilder withClearGrossThreshold(BigDecimal amount) {
    setMonetaryAmount((IMonetaryAmountPropertyInfo) AgencyBillPlan.CLEARGROSSTHRESHOLD_PROP.get(), amount);
    return this;
  }

  private AgencyBillPlanBuilder withProducerWriteoffThreshold(BigDecimal amount) {
    setMonetaryAmount((IMonetaryAmountPropertyInfo) AgencyBillPlan.PRODUCERWRITEOFFTHRESHOLD_PROP.get(), amount);
    return this;
  }

  /**
   * Calling this after a method such as asSendStatementAfterDays switches that flag back off but
   * leaves its day count in place, so call it first when both are wanted.
   */
  public AgencyBillPlanBuilder asBooleansFalse() {
    set(AgencyBillPlan.EXCEPTIONFORPASTDUESTATEMENT_PROP.get(), false);
    set(AgencyBillPlan.STATEMENTSENTAFTERCYCLECLOSE_PROP.get(), false);
    set(AgencyBillPlan.STATEMENTSWITHLOWNETSUPPRESSED_PROP.get(), false);
    set(AgencyBillPlan.REMINDERSENTIFPROMISENOTRCVD_PROP.get(), false);
    set(AgencyBillPlan.EXCEPTIONIFPROMISENOTRECEIVED_PROP.get(), false);
    set(AgencyBillPlan.PROMISEEXCEPTIONSSENT_PROP.get(), false);
    set(AgencyBillPlan.PAYMENTEXCEPTIONSSENT_PROP.get(), false);
    set(AgencyBillPlan.AUTOPROCESSWHENPAYMENTMATCHES_PROP.get(), false);
    set(AgencyBillPlan.FIRSTDUNNINGSENTIFNOTPAID_PROP.get(), false);
    set(AgencyBillPlan.SECONDDUNNINGSENTIFNOTPAID_PROP.get(), false);
    set(AgencyBillPlan.LOWCOMMISSIONCLEARED_PROP.get(), false);
    set(AgencyBillPlan.LOWGROSSCLEARED_PROP.get(), false);
    set(AgencyBillPlan.CREATEOFFSETSONBILLEDINVOICES_PROP.get(), false);
    set(AgencyBillPlan.PMNTSCHDCHNGOFFSETSONBILLED_PROP.get(), false);
    return this;
  }

  public AgencyBillPlanBuilder withCycleCloseDayOfMonthLogic(DayOfMonthLogic logic) {
    set(AgencyBillPlan.CYCLECLOSEDAYOFMONTHLOGIC_PROP.get(), logic);
    return this;
  }

  public AgencyBillPlanBuilder withCycleCloseDayOfMonth(Integer dayOfMonth) {
    set(AgencyBillPlan.CYCLECLOSEDAYOFMONTH_PROP.get(), dayOfMonth);
    return this;
  }

  public AgencyBillPlanBuilder withPaymentTermsInDays(Integer days) {
    set(AgencyBillPlan.PAYMENTTERMSINDAYS_PROP.get(), days);
    return this;
  }

  public AgencyBillPlanBuilder withPromiseDueInDays(Integer days) {
    set(AgencyBillPlan.PROMISEDUEINDAYS_PROP.get(), days);
    return this;
  }

  /**
   * The day count alone would have no effect while the flag stays false, so both are set together.
   */
  public AgencyBillPlanBuilder asSendStatementAfterDays(Integer days) {
    set(AgencyBillPlan.DAYSAFTERCYCLECLOSETOSENDSTMNT_PROP.get(), days);
    set(AgencyBillPlan.STATEMENTSENTAFTERCYCLECLOSE_PROP.get(), true);
    return this;
  }

  public AgencyBillPlanBuilder asAutoProcessWhenPaymentPatches() {
    set(AgencyBillPlan.AUTOPROCESSWHENPAYMENTMATCHES_PROP.get(), true);
    return this;
  }

  /**
   * Overwrites the BigDecimal default of 2 set in the constructor with the given MonetaryAmount.
   */
  public AgencyBillPlanBuilder asSupressStmtWithLowNetThreshold(MonetaryAmount threshold) {
    set(AgencyBillPlan.STATEMENTSWITHLOWNETSUPPRESSED_PROP.get(), true);
    set(AgencyBillPlan.NETTHRESHOLDFORSUPPRESSINGSTMT_PROP.get(), threshold);
    return this;
  }

  public AgencyBillPlanBuilder asSendPromiseReminderAfterDays(Integer days) {
    set(AgencyBillPlan.DAYSUNTILPROMISEREMINDERSENT_PROP.get(), days);
    set(AgencyBillPlan.REMINDERSENTIFPROMISENOTRCVD_PROP.get(), true);
    return this;
  }

  public AgencyBillPlanBuilder asGeneratePastDueException() {
    set(AgencyBillPlan.EXCEPTIONFORPASTDUESTATEMENT_PROP.get(), true);
    return this;
  }

  public AgencyBillPlanBuilder asGeneratePromiseException() {
    set(AgencyBillPlan.EXCEPTIONIFPROMISENOTRECEIVED_PROP.get(), true);
    return this;
  }

  public AgencyBillPlanBuilder asSendFirstDunningAfterDays(Integer days) {
    set(AgencyBillPlan.DAYSUNTILFIRSTDUNNINGSENT_PROP.get(), days);
    set(AgencyBillPlan.FIRSTDUNNINGSENTIFNOTPAID_PROP.get(), true);
    return this;
  }

  public AgencyBillPlanBuilder asSendSecondDunningAfterDays(Integer days) {
    set(AgencyBillPlan.DAYSUNTILSECONDDUNNINGSENT_PROP.get(), days);
    set(AgencyBillPlan.SECONDDUNNINGSENTIFNOTPAID_PROP.get(), true);
    return this;
  }

  public AgencyBillPlanBuilder withWorkflowType(Workflow workflowType) {
    set(AgencyBillPlan.WORKFLOWPLAN_PROP.get(), workflowType);
    return this;
  }

  /**
   * An unknown name makes getTypeKey return null, and the builder is then returned unchanged,
   * keeping the StdAgencyBill default.
   */
  public AgencyBillPlanBuilder withWorkflowType(String workflowTypeName) {
    Workflow workflowType = Workflow.getTypeKey(workflowTypeName);
    if (workflowType != null) {
      return withWorkflowType(workflowType);
    }
    return this;
  }

  /**
   * This public overload replaces the constructor's default of 5 with a MonetaryAmount.
   */
  public AgencyBillPlanBuilder withProducerWriteoffThreshold(MonetaryAmount threshold) {
    set(AgencyBillPlan.PRODUCERWRITEOFFTHRESHOLD_PROP.get(), threshold);
    return this;
  }

  public AgencyBillPlanBuilder withSnapshotNonPastDueItems(boolean snapshotNonPastDueItems) {
    set(AgencyBillPlan.SNAPSHOTNONPASTDUEITEMS_PROP.get(), snapshotNonPastDueItems);
    return this;
  }

  public AgencyBillPlanBuilder withCreateOffsetsOnBilledInvoices(boolean createOffsetsOnBilledInvoices) {
    set(AgencyBillPlan.CREATEOFFSETSONBILLEDINVOICES_PROP.get(), createOffsetsOnBilledInvoices);
    return this;
  }

  public AgencyBillPlanBuilder withPmntSchdChngOffsetsOnBilled(boolean pmntSchdChngOffsetsOnBilled) {
    set(AgencyBillPlan.PMNTSCHDCHNGOFFSETSONBILLED_PROP.get(), pmntSchdChngOffsetsOnBilled);
    return this;
  }

  /**
   * The constructor calls this, so exact is the default cycle-close logic.
   */
  public AgencyBillPlanBuilder withCycleCloseDayOfMonthLogicExact() {
    return withCycleCloseDayOfMonthLogic(DayOfMonthLogic.TC_EXACT.get());
  }

}
