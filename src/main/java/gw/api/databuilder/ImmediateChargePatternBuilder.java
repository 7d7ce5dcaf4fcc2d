/*
 * Builds ImmediateCharge charge patterns for tests. Code, name, category, invoice treatment and
 * priority are stored as plain properties. The T-account owner pattern is set by populators
 * instead, either parsed from a string or fetched from the accounting configuration's T-account
 * service for the PolicyPeriod or Account entity type. withTAccountOwnerPattern, forPolicyPeriod
 * and forAccount all write that same property, so calling more than one of them sets it more than
 * once.
 */
package gw.api.databuilder;

import com.elnovio.bc.system.dependency.BCDependencies;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.config.entity.ImmediateCharge;
import gw.bc.accounting.config.entity.TAccountOwnerPattern;
import gw.bc.accounting.config.typekey.ChargePriority;
import gw.bc.accounting.typekey.ChargeCategory;
import gw.bc.accounting.typekey.InvoiceTreatment;

public class ImmediateChargePatternBuilder extends BCDataBuilder<ImmediateCharge, ImmediateChargePatternBuilder> {

  public ImmediateChargePatternBuilder() {
    super(ImmediateCharge.TYPE.get());
  }

  public ImmediateChargePatternBuilder withChargeCode(String code) {
    set(ImmediateCharge.CHARGECODE_PROP.get(), code);
    return this;
  }

  public ImmediateChargePatternBuilder withChargeName(String name) {
    set(ImmediateCharge.CHARGENAME_PROP.get(), name);
    // The name is written twice: once as a plain value and again through setForAllLanguages.
    setForAllLanguages(ImmediateCharge.CHARGENAME_PROP.get(), name);
    return this;
  }

  public ImmediateChargePatternBuilder withChargeCodeAndName(String name) {
    // The code is the lowercased name, so "Premium" gives code "premium" and name "Premium". A
    // null name throws NullPointerException here, before either property is set.
    withChargeCode(name.toLowerCase());
    withChargeName(name);
    return this;
  }

  public ImmediateChargePatternBuilder withCategory(ChargeCategory category) {
    set(ImmediateCharge.CATEGORY_PROP.get(), category);
    return this;
  }

  /**
   * Sets the T-account owner pattern from its string form.
   * @param tAccountOwnerPattern the string describing the pattern to be used
   * @return this builder
   */
  public ImmediateChargePatternBuilder withTAccountOwnerPattern(final String tAccountOwnerPattern) {
    addPopulator(new BeanPopulator<ImmediateCharge>() {
      @Override
      public void execute(ImmediateCharge ic) {
        // The string is handed to the entity unparsed when the populator runs, so any fault in its
        // form shows up only at build time.
        ic.setTAccountOwnerPatternFromString(tAccountOwnerPattern);
      }
    });
    return this;
  }

  public ImmediateChargePatternBuilder withInvoiceTreatment(InvoiceTreatment invoiceTreatment) {
    set(ImmediateCharge.INVOICETREATMENT_PROP.get(), invoiceTreatment);
    return this;
  }

  public ImmediateChargePatternBuilder withPriority(ChargePriority priority) {
    set(ImmediateCharge.PRIORITY_PROP.get(), priority);
    return this;
  }

  /**
   * Defines the charge pattern to assess charges on the Policy Period.
   *
   * @return this builder for invoking more methods
   */
  public ImmediateChargePatternBuilder forPolicyPeriod() {
    addPopulator(new BeanPopulator<ImmediateCharge>() {
      @Override
      public void execute(ImmediateCharge ic) {
        // The T-account service is reached only when the populator runs, so accounting
        // configuration must be available at build time, not when forPolicyPeriod is called.
        TAccountOwnerPattern taop = BCDependencies.accounting().config().getTAccountService()
            .getTAccountOwnerPattern(PolicyPeriod.TYPE.get());
        ic.setTAccountOwnerPattern(taop);
      }
    });
    return this;
  }


  /**
   * Defines the charge pattern to assess charges on the Account.
   *
   * @return this builder for invoking more methods
   */
  public ImmediateChargePatternBuilder forAccount() {
    addPopulator(new BeanPopulator<ImmediateCharge>() {
      @Override
      public void execute(ImmediateCharge ic) {
        TAccountOwnerPattern taop = BCDependencies.accounting().config().getTAccountService()
            .getTAccountOwnerPattern(Account.TYPE.get());
        ic.setTAccountOwnerPattern(taop);
      }
    });
    return this;
  }

}
