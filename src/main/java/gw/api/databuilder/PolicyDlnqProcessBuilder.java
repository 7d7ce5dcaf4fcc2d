package gw.api.databuilder;

import com.elnovio.bc.domain.delinquency.impl.PolicyDlnqProcessImpl;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.delinquency.entity.DelinquencyPlan;
import gw.bc.delinquency.entity.DelinquencyProcess;
import gw.bc.delinquency.entity.PolicyDlnqProcess;

/**
 * Builder for PolicyDlnqProcess entities
 */
public class PolicyDlnqProcessBuilder extends DelinquencyProcessBuilder<PolicyDlnqProcess, PolicyDlnqProcessBuilder> {

  /**
   * Constructor for PolicyDlnqProcessBuilder.  Defaults to being a PastDue process.
   */
  public PolicyDlnqProcessBuilder() {
    super(PolicyDlnqProcess.TYPE.get());
    // Every process built here starts as past due; later builder calls may change that.
    asPastDue();
  }

  /**
   * Can't set the account on a policy-based process.  We'll throw
   */
  @Override
  public PolicyDlnqProcessBuilder onAccount(Account account) {
    // Always throws. The account follows from the policy period passed to onPolicyPeriod, so it
    // cannot be set on its own.
    throw new UnsupportedOperationException("Cannot set the account on a PolicyDlnqProcess.  Setting the policy sets the account");
  }

  /**
   * Set the policy for the process
   */
  public PolicyDlnqProcessBuilder onPolicyPeriod(PolicyPeriod policyPeriod) {
    // The policy period is stored as the process target.
    return onTarget(policyPeriod);
  }

  /**
   * Kept so that a later call can find this populator and replace it instead of adding a second
   * one.
   */
  protected BeanPopulator<DelinquencyProcess> _defaultPolicyPeriodPopulator = null;

  /**
   * Create a default policy period on a new account derived from the currency and delinquency plan.  If a
   * delinquency plan is set, it is adopted by the new Account.
   *
   * @return the builder
   */
  public PolicyDlnqProcessBuilder onDefaultPolicyPeriod() {

    // The plan is read when this method is called. A plan set on the builder afterwards does not
    // reach the default policy period's account.
    this.defaultPolicyPeriodPopulator(this._delinquencyPlan);
    return this;
  }

  /**
   * Helper to create the _defaultPolicyPeriodPopulator with a specific delinquency plan
   *
   * @param delinquencyPlan the delinquency plan to use for the populator
   */
  protected void defaultPolicyPeriodPopulator(final DelinquencyPlan delinquencyPlan) {

    // Remove any existing default policy period populator
    if (null != this.getPopulator(this._defaultPolicyPeriodPopulator)) {
      // Drops the earlier populator, so repeated calls still create only one account and set the
      // target once.
      this.removePopulator(this._defaultPolicyPeriodPopulator);
    }

    // Put a new populator into the _defaultPolicyPeriodPopulator variable
    this._defaultPolicyPeriodPopulator = new BeanPopulator<DelinquencyProcess>() {
      public void execute(DelinquencyProcess delinquencyProcess) {

        // The account takes the process's currency, so the process and its policy period share a
        // currency.
        AccountBuilder accountBuilder = new AccountBuilder()
            .withCurrency(delinquencyProcess.getCurrency())
            .withDefaultBillingPlan()
            .withDefaultPolicy();
        // With no plan given, the account keeps whatever delinquency plan AccountBuilder supplies.
        if (null != delinquencyPlan) {
          accountBuilder.withDelinquencyPlan(delinquencyPlan);
        }
        // The target is the first policy period of the account, which is the one withDefaultPolicy
        // supplies.
        Account account = accountBuilder.createWithNullsAllowed();

        ((PolicyDlnqProcessImpl) delinquencyProcess).setTarget(account.getAllPolicyPeriods()[0]);
      }
    };

    //Put the new populator into the populator set
    this.addPopulator(this._defaultPolicyPeriodPopulator);
  }

  /**
   * Starts the delinquency process
   */
  @Override
  public PolicyDlnqProcessBuilder started() {
    // Any start date set earlier is cleared, and starting is left to the populator below.
    this.withStartDate(null);
    this.addPopulator(new BeanPopulator<DelinquencyProcess>() {
      public void execute(DelinquencyProcess delinquencyProcess) {
        PolicyDlnqProcessImpl policyProcess = ((PolicyDlnqProcessImpl) delinquencyProcess);
        // Uses the process's own policy period and reason, so both must already be set when this
        // populator runs.
        policyProcess.start(policyProcess.getPolicyPeriod(), policyProcess.getReason());
      }
    });

    return this;
  }
}
