package gw.api.databuilder;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.billinginstruction.entity.PremiumReportBI;

import java.util.Date;

/**
 * Creates PremiumReportBI billing instructions, to serve as test data.
 */
public class PremiumReportBIBuilder extends PolicyBillingInstructionBuilder<PremiumReportBI, PremiumReportBIBuilder> {

  public PremiumReportBIBuilder() {
    super(PremiumReportBI.TYPE.get());
    // The modification date defaults to today's date; call withModificationDate to use another
    // date.
    withModificationDate(DateTimeUtil.getTodaysDate());
  }

  /**
   * Set the modification date for the premium report instruction.
   *
   * @param modificationDate Modification date
   * @return the builder
   */
  public PremiumReportBIBuilder withModificationDate(Date modificationDate) {
    set(PremiumReportBI.MODIFICATIONDATE_PROP.get(), modificationDate);
    return this;
  }

  /**
   * Set the start date of the due premium reporting period.
   *
   * @param periodStartDate start of the premium reporting period for which the premium report instruction applies
   * @return the builder
   */
  public PremiumReportBIBuilder withPeriodStartDate(Date periodStartDate) {
    set(PremiumReportBI.PERIODSTARTDATE_PROP.get(), periodStartDate);
    // No check is made that the start date comes before the period end date.
    return this;
  }

  /**
   * Set the end date of the due premium reporting period.
   *
   * @param periodEndDate end of the premium reporting period for which the premium report instruction applies
   * @return the builder
   */
  public PremiumReportBIBuilder withPeriodEndDate(Date periodEndDate) {
    set(PremiumReportBI.PERIODENDDATE_PROP.get(), periodEndDate);
    // No check is made that the end date comes after the period start date.
    return this;
  }

  /**
   * Set the payment due date for the policy.
   *
   * @param paymentDueDate Payment due date for the policy represented by the premium report instruction
   * @return the builder
   */
  public PremiumReportBIBuilder withPaymentDueDate(Date paymentDueDate) {
    set(PremiumReportBI.PAYMENTDUEDATE_PROP.get(), paymentDueDate);
    return this;
  }

  /**
   * Set the policy that the premium report instruction represents.
   *
   * @param policyPeriod Policy represented by the premium report instruction
   * @return the builder
   */
  public PremiumReportBIBuilder withPolicyPeriod(PolicyPeriod policyPeriod) {
    set(PremiumReportBI.ASSOCIATEDPOLICYPERIOD_PROP.get(), policyPeriod);
    return this;
  }

  /**
   * Indicate that payment was received with the instruction
   *
   * @return the builder
   */
  public PremiumReportBIBuilder paymentWasReceived() {
    set(PremiumReportBI.PAYMENTRECEIVED_PROP.get(), true);
    // Can only set the flag to true. If this is not called, the flag is left as the entity
    // default.
    return this;
  }

}
