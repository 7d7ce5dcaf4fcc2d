package gw.api.databuilder;

import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.billinginstruction.entity.PremiumReportDueDate;

import java.util.Date;

/**
 * Builder for premium report due date billing instructions, to serve as test data.
 */
public class PremiumReportDueDateBuilder extends PolicyBillingInstructionBuilder<PremiumReportDueDate, PremiumReportDueDateBuilder> {
  
  public PremiumReportDueDateBuilder() {
    // No dates or policy period are set by default.
    super(PremiumReportDueDate.TYPE.get());
  }

  /**
   * Create date for period start date of the instruction
   *
   * @param periodStartDate start of the date range covered
   * @return the builder
   */
  public PremiumReportDueDateBuilder withPeriodStartDate(Date periodStartDate) {
    set(PremiumReportDueDate.PERIODSTARTDATE_PROP.get(), periodStartDate);
    // No check is made that the start date comes before the period end date.
    return this;
  }

  /**
   * Create the due date for period end date of the instruction
   *
   * @param periodEndDate Due date for period end date of the instruction
   * @return the builder
   */
  public PremiumReportDueDateBuilder withPeriodEndDate(Date periodEndDate) {
    set(PremiumReportDueDate.PERIODENDDATE_PROP.get(), periodEndDate);
    // No check is made that the end date comes after the period start date.
    return this;
  }

  /**
   * Create the original due date of the premium report for the policy period
   *
   * @param dueDate Original due date of the premium report for the policy period
   * @return the builder
   */
  public PremiumReportDueDateBuilder withDueDate(Date dueDate) {
    set(PremiumReportDueDate.DUEDATE_PROP.get(), dueDate);
    return this;
  }

  /**
   * Create the policy period for which the due date of the premium report is being established or modified
   *
   * @param policyPeriod Policy period being modified
   * @return the builder
   */
  public PremiumReportDueDateBuilder withPremiumReportDDPolicyPeriod(PolicyPeriod policyPeriod) {
    set(PremiumReportDueDate.PREMIUMREPORTDDPOLICYPERIOD_PROP.get(), policyPeriod);
    return this;
  }
}
