/*
 * Fluent builder for test policies. The line of business and the PC public ID are plain set
 * values. The account link and the policy periods are queued populators that act on the built
 * Policy.
 */
package gw.api.databuilder;

import com.elnovio.bc.system.internal.InternalMethods;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.Policy;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.account.typekey.LOBCode;

public class PolicyBuilder extends InCurrencySiloBuilder<Policy, PolicyBuilder> {

  public PolicyBuilder() {
    super(Policy.TYPE.get());
  }

  public PolicyBuilder withPolicyPeriod( final PolicyPeriodBuilder policyPeriodBuilder ) {
    addPopulator(new BeanPopulator<Policy>() {
      @Override
      public void execute( Policy bean ) {
        // Gives the caller's period builder this policy's currency, the policy itself and the
        // account the policy has when the populator runs, then builds the period in the policy's
        // bundle and adds it.
        PolicyPeriod policyPeriod = policyPeriodBuilder.withCurrency( bean.getCurrency() ).onPolicy( bean ).onAccount( bean.getAccount() ).create(bean.getBundle());
        bean.addToPolicyPeriods(policyPeriod);
      }
    });
    return this;
  }

  public PolicyBuilder withDefaultPolicyPeriod() {
    return withPolicyPeriod(new PolicyPeriodBuilder().withNoIssuance());
  }

  public PolicyBuilder onAccount( final Account account ) {
    addPopulator(new BeanPopulator<Policy>() {
      @Override
      public void execute( Policy bean ) {
        // Links through the account's internal view, adding the policy to the account rather than
        // setting the account on the policy.
        InternalMethods.asAccountInternal(account).addToPolicies(bean);
      }
    });
    return this;
  }

  public PolicyBuilder onDefaultAccount() {
    addPopulator(new BeanPopulator<Policy>() {
      @Override
      public void execute( Policy bean ) {
        // Makes a new account in the policy's currency and bundle, so the two share the same
        // currency.
        Account account = new AccountBuilder().withCurrency(bean.getCurrency()).create(bean.getBundle());
        InternalMethods.asAccountInternal(account).addToPolicies(bean);
      }
    });
    return this;
  }

  public PolicyBuilder asBusinessAutoProduct() {
    set(Policy.LOBCODE_PROP.get(), LOBCode.getTypeKey("BusinessAuto"));
    return this;
  }

  public PolicyBuilder withPCPublicID( String pcPublicID ) {
    set(Policy.PCPUBLICID_PROP.get(), pcPublicID);
    return this;
  }

  public PolicyBuilder withDefaultPCPublicID() {
    // Uses a generated ID prefixed with "pc:".
    return withPCPublicID("pc:" + UniqueKeyGenerator.get().nextID());
  }
}
