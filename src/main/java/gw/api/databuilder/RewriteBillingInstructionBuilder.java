/*
 * Builds Rewrite billing instructions for tests. Some properties are set directly, such as offer
 * number, account and the new policy period with its payment plan. Changes to the new policy
 * period itself are deferred into populators, because that period exists only on the built bean.
 * withPriorPolicyPeriod registers its populator at FIRST_ORDER, an order value distinct from the
 * default registrations used elsewhere in the class.
 */
package gw.api.databuilder;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.account.typekey.PolicyPeriodBillingMethod;
import gw.bc.accounting.billinginstruction.entity.Rewrite;
import gw.pl.geodata.zone.typekey.Jurisdiction;

public class RewriteBillingInstructionBuilder extends PolicyBillingInstructionBuilder<Rewrite, RewriteBillingInstructionBuilder> {

  /**
   * These are the extreme int values, available as populator order arguments.
   */
  protected static final int FIRST_ORDER = Integer.MIN_VALUE;
  protected static final int LAST_ORDER = Integer.MAX_VALUE;

  public RewriteBillingInstructionBuilder() {
    super(Rewrite.TYPE.get());

  }

  /**
   * The billing method is applied when the populator runs, not at call time. getNewPolicyPeriod()
   * must be non-null by then, or the call dereferences null.
   */
  public RewriteBillingInstructionBuilder asDirectBill() {
    addPopulator(new BeanPopulator<Rewrite>() {
      @Override
      public void execute(Rewrite bean) {
        bean.getNewPolicyPeriod().setBillingMethod(PolicyPeriodBillingMethod.TC_DIRECTBILL.get());
      }
    });
    return this;
  }

  public RewriteBillingInstructionBuilder asAgencyBill() {
    addPopulator(new BeanPopulator<Rewrite>() {
      @Override
      public void execute(Rewrite bean) {
        bean.getNewPolicyPeriod().setBillingMethod(PolicyPeriodBillingMethod.TC_AGENCYBILL.get());
      }
    });
    return this;
  }

  public RewriteBillingInstructionBuilder withRiskJurisdiction(final Jurisdiction jurisdiction) {
    addPopulator(new BeanPopulator<Rewrite>() {
      @Override
      public void execute(Rewrite bean) {
        bean.getNewPolicyPeriod().setRiskJurisdiction(jurisdiction);
      }
    });
    return this;
  }

  public RewriteBillingInstructionBuilder withOfferNumber(String offerNumber) {
    set(Rewrite.OFFERNUMBER_PROP.get(), offerNumber);
    return this;
  }

  /**
   * Registered with order FIRST_ORDER (Integer.MIN_VALUE). The populator calls
   * initializeFromPriorPolicyPeriod on the Rewrite with the given period.
   */
  public RewriteBillingInstructionBuilder withPriorPolicyPeriod(final PolicyPeriod policyPeriod) {
    addPopulator(FIRST_ORDER, new BeanPopulator<Rewrite>() {
      @Override
      public void execute(Rewrite bean) {
        bean.initializeFromPriorPolicyPeriod(policyPeriod);
      }
    });
    return this;
  }

  public RewriteBillingInstructionBuilder withAccount(Account account) {
    set(Rewrite.REWRITEACCOUNT_PROP.get(), account);
    return this;
  }

  /**
   * Sets the new period and copies its current payment plan at call time. Passing null throws when
   * getPaymentPlan is called, and a later change to the period's plan is not picked up.
   */
  public RewriteBillingInstructionBuilder withRewritePolicyPeriod(PolicyPeriod policyPeriod) {
    set(Rewrite.NEWPOLICYPERIOD_PROP.get(), policyPeriod);
    set(Rewrite.POLICYPAYMENTPLAN_PROP.get(), policyPeriod.getPaymentPlan());
    return this;
  }

  /**
   * Like the billing-method setters, the term number is written onto the new policy period only
   * when the bean is populated.
   */
  public RewriteBillingInstructionBuilder withTermNumber(final int termNumber) {
    addPopulator(new BeanPopulator<Rewrite>() {
      @Override
      public void execute(Rewrite bean) {
        bean.getNewPolicyPeriod().setTermNumber(termNumber);
      }
    });
    return this;
  }

}
