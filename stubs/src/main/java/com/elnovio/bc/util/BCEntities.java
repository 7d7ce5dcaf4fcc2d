// Stand-in for the billing platform: creates beans, those in a currency silo in their currency.
package com.elnovio.bc.util;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.pl.currency.typekey.Currency;
import gw.pl.persistence.core.Bundle;

public class BCEntities {
  public static <R> R create(EntityIntrinsicTypeReference<?> type, Bundle bundle) {
    return bundle.newBeanInstance(type.get());
  }

  public static <R> R create(EntityIntrinsicTypeReference<? extends InCurrencySilo> type, Currency currency, Bundle bundle) {
    InCurrencySilo bean = bundle.newBeanInstance(type.get());
    bean.setCurrency(currency);
    return (R) bean;
  }

  /** Creates the bean in the bundle and currency of another. */
  public static <R> R createWithSameCurrencyAs(EntityIntrinsicTypeReference<? extends InCurrencySilo> type, InCurrencySilo other) {
    return create(type, other.getCurrency(), other.getBundle());
  }
}
