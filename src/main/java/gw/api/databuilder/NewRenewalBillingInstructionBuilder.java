/*
 * Builds NewRenewal billing instructions by recording the new-renewal account and new policy
 * period as property values. Choosing a policy period also reads that period's payment plan and
 * stores it in the instruction's payment plan property, so the period must be non-null.
 */
package gw.api.databuilder;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.billinginstruction.entity.NewRenewal;

public class NewRenewalBillingInstructionBuilder
    extends PolicyBillingInstructionBuilder<NewRenewal, NewRenewalBillingInstructionBuilder> {

  public NewRenewalBillingInstructionBuilder() {
    super(NewRenewal.TYPE.get());
  }

  public NewRenewalBillingInstructionBuilder withAccount(Account account) {
    set(NewRenewal.NEWRENEWALACCOUNT_PROP.get(), account);
    return this;
  }

  public NewRenewalBillingInstructionBuilder withPolicyPeriod(PolicyPeriod policyPeriod) {
    set(NewRenewal.NEWPOLICYPERIOD_PROP.get(), policyPeriod);
    System.out.println(policyPeriod.getPaymentPlan());
    set(NewRenewal.POLICYPAYMENTPLAN_PROP.get(), policyPeriod.getPaymentPlan());
    return this;
  }

  /**
   * The term number is written by a populator onto whatever policy period the built instruction
   * reports, so that period must be set on the bean by the time the populator runs.
   */
  public NewRenewalBillingInstructionBuilder withTermNumber(final int termNumber) {
    addPopulator(new BeanPopulator<NewRenewal>() {
      public void execute(NewRenewal bean) {
        bean.getPolicyPeriod().setTermNumber(termNumber);
      }
    });

    return this;
  }
}
