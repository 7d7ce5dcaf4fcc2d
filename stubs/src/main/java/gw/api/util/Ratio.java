// Stand-in for the billing platform: an exact ratio of two numbers, turned into an amount only when
// asked.
package gw.api.util;

import gw.pl.currency.MonetaryAmount;
import gw.pl.currency.typekey.Currency;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Ratio {
  private final BigDecimal _numerator;
  private final BigDecimal _denominator;

  private Ratio(BigDecimal numerator, BigDecimal denominator) {
    _numerator = numerator;
    _denominator = denominator;
  }

  public static Ratio valueOf(BigDecimal numerator, int denominator) {
    return new Ratio(numerator, BigDecimal.valueOf(denominator));
  }

  public Ratio multiply(int factor) {
    return new Ratio(_numerator.multiply(BigDecimal.valueOf(factor)), _denominator);
  }

  public MonetaryAmount toMonetaryAmount(Currency currency, RoundingMode roundingMode) {
    return new MonetaryAmount(_numerator.divide(_denominator, currency.getDigits(), roundingMode), currency);
  }
}
