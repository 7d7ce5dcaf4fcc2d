// Stand-in for the billing platform: an amount of money in one currency.
package gw.pl.currency;

import gw.pl.currency.typekey.Currency;

import java.math.BigDecimal;

public final class MonetaryAmount implements Comparable<MonetaryAmount> {
  private final BigDecimal _amount;
  private final Currency _currency;

  public MonetaryAmount(BigDecimal amount, Currency currency) {
    _amount = amount;
    _currency = currency;
  }

  public BigDecimal getAmount() {
    return _amount;
  }

  public Currency getCurrency() {
    return _currency;
  }

  /**
   * This and subtract keep this amount's currency and ignore the other's, so amounts in different
   * currencies combine without error in this stub, unlike the platform, which throws on a currency
   * mismatch.
   */
  public MonetaryAmount add(MonetaryAmount other) {
    return new MonetaryAmount(_amount.add(other._amount), _currency);
  }

  public MonetaryAmount subtract(MonetaryAmount other) {
    return new MonetaryAmount(_amount.subtract(other._amount), _currency);
  }

  public MonetaryAmount multiply(BigDecimal factor) {
    return new MonetaryAmount(_amount.multiply(factor), _currency);
  }

  public MonetaryAmount movePointLeft(int places) {
    return new MonetaryAmount(_amount.movePointLeft(places), _currency);
  }

  public int signum() {
    return _amount.signum();
  }

  @Override
  public int compareTo(MonetaryAmount other) {
    return _amount.compareTo(other._amount);
  }

  /** Equal in currency and in value, whatever the scale. */
  @Override
  public boolean equals(Object other) {
    return other instanceof MonetaryAmount
        && ((MonetaryAmount) other)._currency == _currency
        && ((MonetaryAmount) other)._amount.compareTo(_amount) == 0;
  }

  @Override
  public int hashCode() {
    return _amount.stripTrailingZeros().hashCode() * 31 + _currency.hashCode();
  }

  @Override
  public String toString() {
    return _amount.toPlainString() + " " + _currency.getCode().toUpperCase();
  }
}
