// Stand-in for the billing platform: currency helpers.
package com.elnovio.pl.system.util;

import gw.pl.currency.typekey.Currency;

public class CurrencyUtilInternal {
  public static boolean areCurrenciesEqual(Currency currency, Currency other) {
    return currency == other;
  }
}
