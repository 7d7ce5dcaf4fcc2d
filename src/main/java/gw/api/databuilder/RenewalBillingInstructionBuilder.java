package gw.api.databuilder;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.account.typekey.PolicyPeriodBillingMethod;
import gw.bc.accounting.billinginstruction.entity.Renewal;
import gw.pl.geodata.zone.typekey.Jurisdiction;

/**
 * Builder class for creating a Renewal billing instruction.
 * The builder must include a Policy period to which the
 * renewal refers.
 */
public class RenewalBillingInstructionBuilder extends PolicyBillingInstructionBuilder<Renewal, RenewalBillingInstructionBuilder> {
  /**
   * Integer.MIN_VALUE is the lowest value an int can hold, so no populator can be given an order
   * below the one withPriorPolicyPeriod uses.
   */
  protected static final int FIRST_ORDER = Integer.MIN_VALUE;
  protected static final int LAST_ORDER = Integer.MAX_VALUE;

  public RenewalBillingInstructionBuilder() {
    super(Renewal.TYPE.get());
  }

  /**
   * Change the billing method of the new policy period to direct bill.
   */
  public RenewalBillingInstructionBuilder asDirectBill() {
     // The direct, list and agency bill methods all write the same billing method field of the new
     // policy period, each through its own populator.
     addPopulator(new BeanPopulator<Renewal>() {
        @Override
        public void execute(Renewal bean) {
          bean.getNewPolicyPeriod().setBillingMethod(PolicyPeriodBillingMethod.TC_DIRECTBILL.get());
        }
     });
    return this;
  }

  /**
   * Change the billing method of the new policy period to list bill.
   */
  public RenewalBillingInstructionBuilder asListBill() {
     addPopulator(new BeanPopulator<Renewal>() {
        @Override
        public void execute(Renewal bean) {
          bean.getNewPolicyPeriod().setBillingMethod(PolicyPeriodBillingMethod.TC_LISTBILL.get());
        }
      });
    return this;
  }

  /**
   * Change the billing method of the new policy period to agency bill.
   */
  public RenewalBillingInstructionBuilder asAgencyBill() {
     addPopulator(new BeanPopulator<Renewal>() {
        @Override
        public void execute(Renewal bean) {
          bean.getNewPolicyPeriod().setBillingMethod(PolicyPeriodBillingMethod.TC_AGENCYBILL.get());
        }
      });

    return this;
  }

  /**
   * Set the risk jurisdiction.
   */
  public RenewalBillingInstructionBuilder withRiskJurisdiction(final Jurisdiction jurisdiction) {
    // Like the billing method and term number populators, this reads getNewPolicyPeriod(), so the
    // renewal must hold a new policy period by the time it runs.
    addPopulator(new BeanPopulator<Renewal>() {
      @Override
      public void execute(Renewal bean) {
        bean.getNewPolicyPeriod().setRiskJurisdiction(jurisdiction);
      }
    });
    return this;
  }

  /**
   * Set the offer number.
   */
  public RenewalBillingInstructionBuilder withOfferNumber(String offerNumber) {
    set(Renewal.OFFERNUMBER_PROP.get(), offerNumber);
    return this;
  }

  /**
   * Initialize a new policy period from a previous one.
   */
  public RenewalBillingInstructionBuilder withPriorPolicyPeriod(final PolicyPeriod policyPeriod) {
     // Registered with FIRST_ORDER, while the populators that read the new policy period use the
     // default registration.
     addPopulator(FIRST_ORDER, new BeanPopulator<Renewal>() {
       @Override
       public void execute(Renewal bean) {
         bean.initializeFromPriorPolicyPeriod(policyPeriod);
       }
     });

    return this;
  }

  /**
   * Set the new policy period.
   */
  public RenewalBillingInstructionBuilder withRenewalPolicyPeriod(PolicyPeriod policyPeriod) {
    set(Renewal.NEWPOLICYPERIOD_PROP.get(), policyPeriod);
    set(Renewal.POLICYPAYMENTPLAN_PROP.get(), policyPeriod.getPaymentPlan());
    // The payment plan is read from the given period when this is called, so that period's plan
    // must already be set.
    return this;
  }

  /**
   * Sets the renewal account property directly, with no populator.
   */
  public RenewalBillingInstructionBuilder withAccount(Account account) {
    set(Renewal.RENEWALACCOUNT_PROP.get(), account);
    return this;
  }

  /**
   * The term number is applied to the new policy period when the populators run and is not stored
   * on the renewal itself.
   */
  public RenewalBillingInstructionBuilder withTermNumber(int termNumber) {
    addPopulator(new BeanPopulator<Renewal>() {
       @Override
       public void execute(Renewal bean) {
         bean.getNewPolicyPeriod().setTermNumber(termNumber);
       }
    });

    return this;
  }
}
