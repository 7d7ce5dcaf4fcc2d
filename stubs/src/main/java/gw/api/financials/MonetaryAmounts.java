// Stand-in for the billing platform: monetary amount helpers.
package gw.api.financials;

import gw.pl.currency.MonetaryAmount;

import java.math.RoundingMode;

public class MonetaryAmounts {
  /** Rounds the amount to the digits of its currency. */
  public static MonetaryAmount scaleToCurrency(MonetaryAmount amount, RoundingMode roundingMode) {
    return new MonetaryAmount(amount.getAmount().setScale(amount.getCurrency().getDigits(), roundingMode), amount.getCurrency());
  }
}
