/*
 * Builds a CollateralRequirement with a unique generated name, and optionally sets its type,
 * compliance status, required amount, dates, policy links and segregation. Most settings are
 * deferred populators that act on the created requirement; plain fields are recorded with set().
 * onCollateral registers its populator at the lowest priority value so the requirement is attached
 * to its collateral before any other populator touches it. onAccount combines a currency choice
 * with attaching to the account's collateral.
 */
package gw.api.databuilder;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.Collateral;
import gw.bc.account.entity.CollateralRequirement;
import gw.bc.account.entity.Policy;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.account.typekey.CollateralRequirementType;
import gw.bc.account.typekey.ComplianceStatus;
import gw.pl.currency.MonetaryAmount;

import java.util.Date;

public class CollateralRequirementBuilder
    extends InCurrencySiloBuilder<CollateralRequirement, CollateralRequirementBuilder> {

  public CollateralRequirementBuilder() {
    super(CollateralRequirement.TYPE.get());
    // A fresh key per builder keeps names distinct when a test creates several requirements, for
    // example "Collateral" followed by the next generated key.
    String collateralKey = UniqueKeyGenerator.get().nextKey();
    withName("Collateral" + collateralKey);
  }

  /**
   * The amount is applied through the setter on the built requirement rather than recorded as a
   * property, so it runs as one of the later populators.
   */
  public CollateralRequirementBuilder withRequired(final MonetaryAmount amount) {
    addPopulator(new BeanPopulator<CollateralRequirement>() {
      @Override
      public void execute(CollateralRequirement collateralRequirement) {
        collateralRequirement.setRequired(amount);
      }
    });
    return this;
  }

  public CollateralRequirementBuilder withName(String name) {
    set(CollateralRequirement.REQUIREMENTNAME_PROP.get(), name);
    return this;
  }

  /**
   * Integer.MIN_VALUE is the smallest possible priority, so this populator is ordered ahead of
   * those added with the default priority.
   */
  public CollateralRequirementBuilder onCollateral(final Collateral collateral) {
    // Make sure that this populator runs before any others.
    addPopulator(Integer.MIN_VALUE, new BeanPopulator<CollateralRequirement>() {
      @Override
      public void execute(CollateralRequirement collateralRequirement) {
        collateral.addToRequirements(collateralRequirement);
      }
    });
    return this;
  }

  /**
   * The currency must match the account's, so it is taken from the account before the requirement
   * is attached to that account's collateral.
   */
  public CollateralRequirementBuilder onAccount(final Account account) {
    withCurrency(account.getCurrency());
    return onCollateral(account.getCollateral());
  }

  public CollateralRequirementBuilder withType(final CollateralRequirementType collateralRequirementType) {
    addPopulator(new BeanPopulator<CollateralRequirement>() {
      @Override
      public void execute(CollateralRequirement collateralRequirement) {
        collateralRequirement.setRequirementType(collateralRequirementType);
      }
    });
    return this;
  }

  public CollateralRequirementBuilder asLetterOfCredit() {
    // Letter of credit and mixed are plain type changes, delegated to withType; the cash variants
    // also decide whether a charge is created.
    return withType(CollateralRequirementType.TC_LOC.get());
  }

  /**
   * Sets the type and the create-charge flag together in one populator, so the two can't end up
   * split across separate populators.
   */
  public CollateralRequirementBuilder asCashWithInitialCharge() {
    addPopulator(new BeanPopulator<CollateralRequirement>() {
      @Override
      public void execute(CollateralRequirement collateralRequirement) {
        collateralRequirement.setRequirementType(CollateralRequirementType.TC_CASH.get());
        collateralRequirement.setCreateCharge(Boolean.TRUE);
      }
    });
    return this;
  }

  public CollateralRequirementBuilder asCashWithoutInitialCharge() {
    addPopulator(new BeanPopulator<CollateralRequirement>() {
      @Override
      public void execute(CollateralRequirement collateralRequirement) {
        collateralRequirement.setRequirementType(CollateralRequirementType.TC_CASH.get());
        collateralRequirement.setCreateCharge(Boolean.FALSE);
      }
    });
    return this;
  }

  public CollateralRequirementBuilder asMixed() {
    return withType(CollateralRequirementType.TC_MIXED.get());
  }

  /**
   * Compliance is forced to closed; asPending writes the same field, so calling both leaves
   * whichever populator runs last.
   */
  public CollateralRequirementBuilder asClosed() {
    addPopulator(new BeanPopulator<CollateralRequirement>() {
      @Override
      public void execute(CollateralRequirement collateralRequirement) {
        collateralRequirement.setCompliance(ComplianceStatus.TC_CLOSED.get());
      }
    });
    return this;
  }

  public CollateralRequirementBuilder asPending() {
    addPopulator(new BeanPopulator<CollateralRequirement>() {
      @Override
      public void execute(CollateralRequirement collateralRequirement) {
        collateralRequirement.setCompliance(ComplianceStatus.TC_PENDING.get());
      }
    });
    return this;
  }

  public CollateralRequirementBuilder withEffectiveDate(Date date) {
    set(CollateralRequirement.EFFECTIVEDATE_PROP.get(), date);
    return this;
  }

  public CollateralRequirementBuilder withExpirationDate(Date date) {
    set(CollateralRequirement.EXPIRATIONDATE_PROP.get(), date);
    return this;
  }

  /**
   * Policy and policy period are recorded as plain properties and applied when the requirement is
   * created.
   */
  public CollateralRequirementBuilder withPolicy( Policy policy ) {
    set( CollateralRequirement.POLICY_PROP.get(), policy );
    return this;
  }

  public CollateralRequirementBuilder withPolicyPeriod( PolicyPeriod policyPeriod ) {
    set( CollateralRequirement.POLICYPERIOD_PROP.get(), policyPeriod );
    return this;
  }

  /**
   * Sets segregated property to true
   */
  public CollateralRequirementBuilder asSegregated(){
    addPopulator(new BeanPopulator<CollateralRequirement>() {
      @Override
      public void execute(CollateralRequirement collateralRequirement) {
        collateralRequirement.setSegregated(true);
      }
    });
    return this;
  }

}
