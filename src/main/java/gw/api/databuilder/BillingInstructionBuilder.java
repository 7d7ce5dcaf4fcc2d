package gw.api.databuilder;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.accounting.billinginstruction.entity.BillingInstruction;
import gw.bc.accounting.billinginstruction.entity.PlcyBillingInstruction;
import gw.bc.accounting.config.entity.ChargePattern;
import gw.entity.IEntityType;
import gw.pl.currency.MonetaryAmount;

/**
 * Base class for builders of various BillingInstructions.
 */
public abstract class BillingInstructionBuilder<
  T extends BillingInstruction,
  B extends BillingInstructionBuilder<T, B>>
  extends InCurrencySiloBuilder<T, B> {

  public BillingInstructionBuilder(IEntityType type) {
    super(type);
  }

  /**
   * Use this method to add a Charge to the BillingInstruction. The added populator will
   * call the ChargeBuilder's
   * {@link ChargeBuilder#onBillingInstruction(BillingInstruction)} and then initialize the
   * ChargeBuilder.
   *
   * You can add multiple charges by calling this method many times
   */
  public B withChargeBuilder(final ChargeBuilder chargeBuilder) {
    // Each call adds its own populator, so charges accumulate. The builder gets the instruction
    // before initialize() so the new charge is created against it.
    addPopulator(
      new BeanPopulator<BillingInstruction>() {
        @Override
        public void execute(BillingInstruction bean) {
          chargeBuilder.onBillingInstruction(bean);
          chargeBuilder.initialize();
        }
      });
    return (B) this;
  }

  /**
   * You can set the deposit requirement on a PlcyBillingInstruction via this method
   */
  public B withDepositRequirement(MonetaryAmount amount) {
    setField(PlcyBillingInstruction.DEPOSITREQUIREMENT_PROP.get(), amount);
    return (B) this;
  }

  /**
   * Executes the BillingInstruction.
   *
   * This populator is always added last (see the withDefaultingAtCustomOrder call below)
   */
  public B execute() {
    // Always put execute() at the back
    withDefaultingAtCustomOrder(Integer.MAX_VALUE - 1);

    // Order MAX_VALUE runs after the defaulting at MAX_VALUE - 1 (2147483647 after 2147483646), so
    // bean.execute() sees fully defaulted fields.
    addPopulator(
      Integer.MAX_VALUE,
      new BeanPopulator<BillingInstruction>() {
        @Override
        public void execute(BillingInstruction bean) {
          bean.execute();
        }
      });
    return (B) this;
  }

  /**
   * Configures a specific charge via a chargePattern
   */
  public B withCharge(MonetaryAmount amount, ChargePattern chargePattern) {
    // The charge's currency is taken from the amount, so the two always match.
    return withChargeBuilder(
      new ChargeBuilder()
        .withCurrency(amount.getCurrency())
        .asChargePattern(chargePattern)
        .withAmount(amount));
  }

  public B withPremiumChargeOf(MonetaryAmount amount) {
    return withChargeBuilder(
      new ChargeBuilder()
        .withCurrency(amount.getCurrency())
        .asPremium()
        .withAmount(amount));
  }

  public B withTaxesChargeOf(MonetaryAmount amount) {
    return withChargeBuilder(
      new ChargeBuilder()
        .withCurrency(amount.getCurrency())
        .asTaxes()
        .withAmount(amount));
  }

}
