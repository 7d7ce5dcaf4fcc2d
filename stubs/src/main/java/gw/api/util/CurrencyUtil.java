// Stand-in for the billing platform: currency settings.
package gw.api.util;

import gw.pl.currency.typekey.Currency;

public class CurrencyUtil {
  /** The platform's default currency, US dollars. */
  public static Currency getDefaultCurrency() {
    return Currency.getTypeKey("usd");
  }
}
