/*
 * Builds Issuance billing instructions for tests on top of the policy billing instruction builder.
 * Setting a new policy period also brings in that period's account. A premium charge can be queued
 * through a charge builder. By default each build creates a fresh monthly payment plan for the
 * issuance. The term-number populator reads the new policy period from the built issuance, so that
 * period has to be set by build time.
 */
package gw.api.databuilder;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.billinginstruction.entity.Issuance;
import gw.bc.invoice.entity.PaymentPlan;
import gw.pl.currency.MonetaryAmount;

public class IssuanceBillingInstructionBuilder extends PolicyBillingInstructionBuilder<Issuance, IssuanceBillingInstructionBuilder> {
  public IssuanceBillingInstructionBuilder() {
    super(Issuance.TYPE.get());
    // Default to a newly created monthly payment plan; use withPaymentPlan
    // to set a different one.
    withPaymentPlanNewlyCreatedMonthly();
  }
  
  public IssuanceBillingInstructionBuilder withAccount(Account account) {
    set(Issuance.ISSUANCEACCOUNT_PROP.get(), account);
    return this;
  }
  
  /**
   * The account is read from the period at call time; a period without an account leaves the
   * issuance account as it was.
   */
  public IssuanceBillingInstructionBuilder withPolicyPeriod(PolicyPeriod policyPeriod) {
    set(Issuance.NEWPOLICYPERIOD_PROP.get(), policyPeriod);
    // Also attach the policy period's account, if it has one
    Account assumedAccount = policyPeriod.getAccount();
    if (assumedAccount != null) {
      withAccount(assumedAccount);
    }
    return this;
  }

  public IssuanceBillingInstructionBuilder withTermNumber(final int termNumber) {
    addPopulator(new BeanPopulator<Issuance>() {
      @Override
      public void execute(Issuance bean) {
        // Fails with a NullPointerException if the issuance has no new policy period when the
        // populator runs.
        bean.getNewPolicyPeriod().setTermNumber(termNumber);
      }
    });
    return this;
  }
  
  public IssuanceBillingInstructionBuilder withPremiumChargeOfAmount(MonetaryAmount amount) {
    withChargeBuilder(new ChargeBuilder().asPremium().withAmount(amount));
    return this;
  }
  
  public IssuanceBillingInstructionBuilder withPaymentPlan(PaymentPlan paymentPlan) {
    set(Issuance.POLICYPAYMENTPLAN_PROP.get(), paymentPlan);
    return this;
  }
  
  public IssuanceBillingInstructionBuilder withPaymentPlanNewlyCreatedMonthly() {
    addPopulator(new BeanPopulator<Issuance>() {
      @Override
      public void execute(Issuance issuance) {
        // A new plan is created on every build, so two issuances built from one builder get
        // separate plans.
        PaymentPlan paymentPlan = new PaymentPlanBuilder().monthly().create();
        issuance.setPolicyPaymentPlan(paymentPlan);
      }
    });
    return this;
  }
}
