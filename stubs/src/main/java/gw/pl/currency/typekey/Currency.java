// Stand-in for the billing platform: the Currency typelist.
package gw.pl.currency.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

import java.util.Locale;

public class Currency extends TypeKey {
  private static final TypeList<Currency> LIST =
      new TypeList<>(Currency.class, Currency::new, "usd", "eur", "gbp", "cad", "aud", "rub", "jpy");

  private Currency(String code) {
    super(code);
  }

  public static Currency getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }

  /** The digits after the decimal point, as ISO 4217 gives them (none for the yen). */
  public int getDigits() {
    return java.util.Currency.getInstance(getCode().toUpperCase(Locale.ROOT)).getDefaultFractionDigits();
  }
}
