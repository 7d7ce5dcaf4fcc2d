package gw.api.databuilder;

import com.google.common.base.Preconditions;
import com.elnovio.testharness.databuilder.BuilderContextImpl;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.entity.IEntityType;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.currency.typekey.Currency;
import gw.pl.persistence.core.Bundle;

import java.math.BigDecimal;

/**
 * A base class for builders that create {@code InCurrencySilo} entities (entities that have a currency, some of which
 * have monetary amount properties).  It ensures that the entity is created in the configured currency.
 */
public class InCurrencySiloBuilder<T extends InCurrencySilo, B extends BCDataBuilder<T, B>> extends BCDataBuilder<T, B> {
  /** The currency to use for the entity to be created */
  private Currency _currency;

  protected InCurrencySiloBuilder(IEntityType bcType) {
    super(bcType);
    // The currency is set here so that it is never null when makeBuilderContext runs.
    withCurrency(getDefaultBuilderCurrency());
  }

  /**
   * Sets the currency to use
   *
   * @param currency - The currency (cannot be null).
   */
  public B withCurrency(Currency currency) {
    Preconditions.checkNotNull(currency, "The currency cannot be set to null");
    // The currency is read only when the builder context is made, so the last call before building
    // decides the currency.
    _currency = currency;
    return self();
  }

  /**
   * Sets a monetary amount property using the currency of the built entity.
   * @param property  The monetary amount property to set
   * @param amount    The amount to set on the property
   */
  protected B setMonetaryAmount(final IMonetaryAmountPropertyInfo property, final BigDecimal amount) {
    addPopulator(property, new BeanPopulator<T>() {
      @Override
      public void execute(T siloedEntity) {
        // The entity's own currency is used at populate time, so a BigDecimal amount follows
        // withCurrency even if it was given first.
        siloedEntity.setFieldValue(property, new MonetaryAmount(amount, siloedEntity.getCurrency()));
      }
    });
    return self();
  }

  @Override
  protected BuilderContextImpl makeBuilderContext(Bundle bundle) {
    // Entities from this builder are created in the chosen currency.
    return new InCurrencySiloBuilderContextImpl(bundle, _currency);
  }
}
