// Stand-in for the billing platform: monetary amount helpers.
package com.elnovio.bc.api.financials;

import gw.pl.currency.MonetaryAmount;
import gw.pl.currency.typekey.Currency;

import java.math.BigDecimal;

public class MonetaryAmountsInternal {
  /**
   * Parses a decimal string, such as "-353.34", into an amount of the currency; a string with more
   * fractional digits than the currency has is refused.
   */
  public static MonetaryAmount create(String amount, Currency currency) {
    BigDecimal value = new BigDecimal(amount);
    if (value.scale() > currency.getDigits()) {
      throw new IllegalArgumentException(amount + " has more digits than " + currency + " allows");
    }
    return new MonetaryAmount(value, currency);
  }

  public static MonetaryAmount zeroOf(Currency currency) {
    return new MonetaryAmount(BigDecimal.ZERO.setScale(currency.getDigits()), currency);
  }

  public static boolean isGreaterThan(MonetaryAmount amount, MonetaryAmount other) {
    return amount.compareTo(other) > 0;
  }

  public static boolean isNotZero(MonetaryAmount amount) {
    return amount.signum() != 0;
  }

  /** False for no amount at all. */
  public static boolean isPositive(MonetaryAmount amount) {
    return amount != null && amount.signum() > 0;
  }
}
