/*
 * Builds the currency type keys and ready-made monetary amounts that test data builders share, all
 * as interface constants. A curried function takes a currency and returns a creator that turns a
 * decimal string into a MonetaryAmount of that currency. Creators for USD, JPY, EUR and RUB are
 * made from it once, and each named amount below is produced by passing a literal string to one of
 * them. Interface fields are initialized in the order they are written, so each currency key must
 * come before the creator that captures it, and each creator before the amounts built with it.
 */
package gw.api.databuilder;

import com.google.common.base.Function;
import com.elnovio.bc.api.financials.MonetaryAmountsInternal;

import gw.pl.currency.MonetaryAmount;
import gw.pl.currency.typekey.Currency;

import javax.annotation.Nullable;

/**
 * Fields declared in an interface are implicitly public, static and final, so a test class that
 * implements this interface, or statically imports it, can use names such as $100 or EUR_10
 * without qualification. Every value is computed once, when the interface is first initialized.
 */
public interface MonetaryTestConstants {

  /**
   * Each currency key is looked up a single time through Currency.getTypeKey, using the code
   * string exactly as written, and the result is reused by everything below. GBP, CAD and AUD get
   * only a key here, with no creator and no prebuilt amounts, so tests that need those currencies
   * must build their amounts themselves.
   */
  public static final Currency USD = Currency.getTypeKey("USD");
  public static final Currency EUR = Currency.getTypeKey("eur");
  public static final Currency GBP = Currency.getTypeKey("gbp");
  public static final Currency CAD = Currency.getTypeKey("cad");
  public static final Currency AUD = Currency.getTypeKey("aud");
  public static final Currency RUB = Currency.getTypeKey("rub");
  public static final Currency JPY = Currency.getTypeKey("jpy");  // no cents

  // Returns a creator that yields null amounts when the currency is null
  public static final Function<Currency, Function<String, MonetaryAmount>> createMonetaryAmountNullSafe =
      new Function<Currency, Function<String, MonetaryAmount>>() {
        // The outer step of the curried function. It fixes the currency and returns a creator, and
        // it does no null check of its own. A null currency is therefore accepted at this point,
        // and the check is deferred to each later call of the creator. Every call to this method
        // builds a new creator object, so two creators for the same currency are separate
        // instances.
        @Override
        public Function<String, MonetaryAmount> apply(@Nullable final Currency currency) {
          // The anonymous inner class can read the currency parameter because that parameter is
          // declared final. Each creator keeps the currency it was built with for its whole life.
          return new Function<String, MonetaryAmount>() {
            @Override
            public MonetaryAmount apply(String amount) {
              // The string is handed unchanged to MonetaryAmountsInternal.create, so parsing,
              // scale and any rejection of a malformed string are all decided there. For example,
              // usdCreator.apply("-7000.00") becomes create("-7000.00", USD). When the captured
              // currency is null, the amount string is never looked at and the creator returns
              // null for any input, including a malformed one.
              return currency == null ? null : MonetaryAmountsInternal.create(amount, currency);
            }
          };
        }
      };

  /**
   * The four creators are built once and reused by every constant below. Each one binds a fixed,
   * non-null key, so the null branch in the creator is not taken for these amounts.
   */
  public static final Function<String, MonetaryAmount> usdCreator = createMonetaryAmountNullSafe.apply(USD);
  public static final Function<String, MonetaryAmount> jpyCreator = createMonetaryAmountNullSafe.apply(JPY);
  public static final Function<String, MonetaryAmount> eurCreator = createMonetaryAmountNullSafe.apply(EUR);
  public static final Function<String, MonetaryAmount> rubCreator = createMonetaryAmountNullSafe.apply(RUB);
  /**
   * Negative USD amounts are named MINUS$ followed by the whole-dollar value, which works because
   * $ is a legal character in Java identifiers. Each string carries two decimal places, so
   * MINUS$7000 is created from "-7000.00". The amounts do not depend on one another, only on
   * usdCreator, so new entries can go anywhere after it.
   */
  public static final MonetaryAmount MINUS$7000 =  usdCreator.apply("-7000.00");
  public static final MonetaryAmount MINUS$5000 =  usdCreator.apply("-5000.00");
  public static final MonetaryAmount MINUS$2000 =  usdCreator.apply("-2000.00");
  public static final MonetaryAmount MINUS$1900 =  usdCreator.apply("-1900.00");
  public static final MonetaryAmount MINUS$1800 =  usdCreator.apply("-1800.00");
  public static final MonetaryAmount MINUS$1700 =  usdCreator.apply("-1700.00");
  public static final MonetaryAmount MINUS$1600 =  usdCreator.apply("-1600.00");
  public static final MonetaryAmount MINUS$1500 =  usdCreator.apply("-1500.00");
  public static final MonetaryAmount MINUS$1400 =  usdCreator.apply("-1400.00");
  public static final MonetaryAmount MINUS$1300 =  usdCreator.apply("-1300.00");
  public static final MonetaryAmount MINUS$1200 =  usdCreator.apply("-1200.00");
  public static final MonetaryAmount MINUS$1100 =  usdCreator.apply("-1100.00");
  public static final MonetaryAmount MINUS$1000 =  usdCreator.apply("-1000.00");
  public static final MonetaryAmount MINUS$900 =  usdCreator.apply("-900.00");
  public static final MonetaryAmount MINUS$800 =  usdCreator.apply("-800.00");
  public static final MonetaryAmount MINUS$700 =  usdCreator.apply("-700.00");
  public static final MonetaryAmount MINUS$600 =  usdCreator.apply("-600.00");
  public static final MonetaryAmount MINUS$580 =  usdCreator.apply("-580.00");
  public static final MonetaryAmount MINUS$500 =  usdCreator.apply("-500.00");
  public static final MonetaryAmount MINUS$400 =  usdCreator.apply("-400.00");
  public static final MonetaryAmount MINUS$300 =  usdCreator.apply("-300.00");
  public static final MonetaryAmount MINUS$250 =  usdCreator.apply("-250.00");
  public static final MonetaryAmount MINUS$225 =  usdCreator.apply("-225.00");
  public static final MonetaryAmount MINUS$220 =  usdCreator.apply("-220.00");
  public static final MonetaryAmount MINUS$200 =  usdCreator.apply("-200.00");
  public static final MonetaryAmount MINUS$175 =  usdCreator.apply("-175.00");
  public static final MonetaryAmount MINUS$150 =  usdCreator.apply("-150.00");
  public static final MonetaryAmount MINUS$125 =  usdCreator.apply("-125.00");
  public static final MonetaryAmount MINUS$100 =  usdCreator.apply("-100.00");
  public static final MonetaryAmount MINUS$90 =  usdCreator.apply("-90.00");
  public static final MonetaryAmount MINUS$80 =  usdCreator.apply("-80.00");
  public static final MonetaryAmount MINUS$74 =  usdCreator.apply("-74.00");
  public static final MonetaryAmount MINUS$70 =  usdCreator.apply("-70.00");
  public static final MonetaryAmount MINUS$60 =  usdCreator.apply("-60.00");
  public static final MonetaryAmount MINUS$55 =  usdCreator.apply("-55.00");
  public static final MonetaryAmount MINUS$50 =  usdCreator.apply("-50.00");
  public static final MonetaryAmount MINUS$40 =  usdCreator.apply("-40.00");
  public static final MonetaryAmount MINUS$35 =  usdCreator.apply("-35.00");
  public static final MonetaryAmount MINUS$30 =  usdCreator.apply("-30.00");
  public static final MonetaryAmount MINUS$25 =  usdCreator.apply("-25.00");
  public static final MonetaryAmount MINUS$20 =  usdCreator.apply("-20.00");
  public static final MonetaryAmount MINUS$17 =  usdCreator.apply("-17.00");
  public static final MonetaryAmount MINUS$15 =  usdCreator.apply("-15.00");
  public static final MonetaryAmount MINUS$10 =  usdCreator.apply("-10.00");
  public static final MonetaryAmount MINUS$9 =  usdCreator.apply("-9.00");
  public static final MonetaryAmount MINUS$8 =  usdCreator.apply("-8.00");
  public static final MonetaryAmount MINUS$7 =  usdCreator.apply("-7.00");
  public static final MonetaryAmount MINUS$6 =  usdCreator.apply("-6.00");
  public static final MonetaryAmount MINUS$5 =  usdCreator.apply("-5.00");
  public static final MonetaryAmount MINUS$4 =  usdCreator.apply("-4.00");
  public static final MonetaryAmount MINUS$3 =  usdCreator.apply("-3.00");
  public static final MonetaryAmount MINUS$2 =  usdCreator.apply("-2.00");
  public static final MonetaryAmount MINUS$1 =  usdCreator.apply("-1.00");

  /**
   * Zero is written as "0.00", the same two-decimal form as the other USD values. It gives tests a
   * USD-typed zero to compare balances against.
   */
  public static final MonetaryAmount $0 =  usdCreator.apply("0.00");
  public static final MonetaryAmount $1 =  usdCreator.apply("1.00");

  public static final MonetaryAmount $2 =  usdCreator.apply("2.00");
  public static final MonetaryAmount $3 =  usdCreator.apply("3.00");
  public static final MonetaryAmount $4 =  usdCreator.apply("4.00");
  public static final MonetaryAmount $5 =  usdCreator.apply("5.00");
  public static final MonetaryAmount $6 =  usdCreator.apply("6.00");
  public static final MonetaryAmount $7 =  usdCreator.apply("7.00");
  public static final MonetaryAmount $8 =  usdCreator.apply("8.00");
  public static final MonetaryAmount $9 =  usdCreator.apply("9.00");
  public static final MonetaryAmount $10 =  usdCreator.apply("10.00");
  public static final MonetaryAmount $11 =  usdCreator.apply("11.00");
  public static final MonetaryAmount $12 =  usdCreator.apply("12.00");
  public static final MonetaryAmount $13 =  usdCreator.apply("13.00");
  public static final MonetaryAmount $15 =  usdCreator.apply("15.00");
  public static final MonetaryAmount $18 =  usdCreator.apply("18.00");
  public static final MonetaryAmount $19 =  usdCreator.apply("19.00");
  public static final MonetaryAmount $20 =  usdCreator.apply("20.00");
  public static final MonetaryAmount $21 =  usdCreator.apply("21.00");
  public static final MonetaryAmount $23 =  usdCreator.apply("23.00");
  public static final MonetaryAmount $25 =  usdCreator.apply("25.00");
  public static final MonetaryAmount $26 =  usdCreator.apply("26.00");
  public static final MonetaryAmount $27 =  usdCreator.apply("27.00");
  public static final MonetaryAmount $29 =  usdCreator.apply("29.00");
  public static final MonetaryAmount $30 =  usdCreator.apply("30.00");
  public static final MonetaryAmount $31 =  usdCreator.apply("31.00");
  public static final MonetaryAmount $35 =  usdCreator.apply("35.00");
  public static final MonetaryAmount $40 =  usdCreator.apply("40.00");
  public static final MonetaryAmount $45 =  usdCreator.apply("45.00");
  public static final MonetaryAmount $50 =  usdCreator.apply("50.00");
  public static final MonetaryAmount $51 =  usdCreator.apply("51.00");
  public static final MonetaryAmount $53 =  usdCreator.apply("53.00");
  public static final MonetaryAmount $54 =  usdCreator.apply("54.00");
  public static final MonetaryAmount $55 =  usdCreator.apply("55.00");
  public static final MonetaryAmount $59 =  usdCreator.apply("59.00");
  public static final MonetaryAmount $60 =  usdCreator.apply("60.00");
  public static final MonetaryAmount $61 =  usdCreator.apply("61.00");
  public static final MonetaryAmount $63 =  usdCreator.apply("63.00");
  public static final MonetaryAmount $70 =  usdCreator.apply("70.00");
  public static final MonetaryAmount $74 =  usdCreator.apply("74.00");
  public static final MonetaryAmount $75 =  usdCreator.apply("75.00");
  public static final MonetaryAmount $77 =  usdCreator.apply("77.00");
  public static final MonetaryAmount $80 =  usdCreator.apply("80.00");
  public static final MonetaryAmount $81 =  usdCreator.apply("81.00");
  public static final MonetaryAmount $85 =  usdCreator.apply("85.00");
  public static final MonetaryAmount $89 =  usdCreator.apply("89.00");
  public static final MonetaryAmount $90 =  usdCreator.apply("90.00");
  public static final MonetaryAmount $91 =  usdCreator.apply("91.00");
  public static final MonetaryAmount $93 =  usdCreator.apply("93.00");
  public static final MonetaryAmount $94 =  usdCreator.apply("94.00");
  public static final MonetaryAmount $95 =  usdCreator.apply("95.00");
  public static final MonetaryAmount $96 =  usdCreator.apply("96.00");
  public static final MonetaryAmount $98 =  usdCreator.apply("98.00");
  public static final MonetaryAmount $99 =  usdCreator.apply("99.00");
  public static final MonetaryAmount $100 =  usdCreator.apply("100.00");
  public static final MonetaryAmount $101 =  usdCreator.apply("101.00");
  public static final MonetaryAmount $103 =  usdCreator.apply("103.00");
  public static final MonetaryAmount $105 =  usdCreator.apply("105.00");
  public static final MonetaryAmount $110 =  usdCreator.apply("110.00");
  public static final MonetaryAmount $120 =  usdCreator.apply("120.00");
  public static final MonetaryAmount $125 =  usdCreator.apply("125.00");

  public static final MonetaryAmount $150 =  usdCreator.apply("150.00");
  public static final MonetaryAmount $165 =  usdCreator.apply("165.00");
  public static final MonetaryAmount $175 =  usdCreator.apply("175.00");
  public static final MonetaryAmount $180 =  usdCreator.apply("180.00");
  public static final MonetaryAmount $190 =  usdCreator.apply("190.00");
  public static final MonetaryAmount $198 =  usdCreator.apply("198.00");
  public static final MonetaryAmount $200 =  usdCreator.apply("200.00");
  public static final MonetaryAmount $210 =  usdCreator.apply("210.00");
  public static final MonetaryAmount $220 =  usdCreator.apply("220.00");
  public static final MonetaryAmount $225 =  usdCreator.apply("225.00");
  public static final MonetaryAmount $240 =  usdCreator.apply("240.00");
  public static final MonetaryAmount $250 =  usdCreator.apply("250.00");
  public static final MonetaryAmount $275 =  usdCreator.apply("275.00");
  public static final MonetaryAmount $300 =  usdCreator.apply("300.00");
  public static final MonetaryAmount $325 =  usdCreator.apply("325.00");
  public static final MonetaryAmount $350 =  usdCreator.apply("350.00");
  /**
   * An underscore in a USD name marks the cents, so $353_34 is created from "353.34". The same
   * convention gives $1000_50 from "1000.50" and $1234_23 from "1234.23". Names without an
   * underscore always end in ".00".
   */
  public static final MonetaryAmount $353_34 =  usdCreator.apply("353.34");
  public static final MonetaryAmount $365 =  usdCreator.apply("365.00");
  public static final MonetaryAmount $366 =  usdCreator.apply("366.00");
  public static final MonetaryAmount $400 =  usdCreator.apply("400.00");
  public static final MonetaryAmount $420 =  usdCreator.apply("420.00");
  public static final MonetaryAmount $450 =  usdCreator.apply("450.00");
  public static final MonetaryAmount $500 =  usdCreator.apply("500.00");
  public static final MonetaryAmount $550 =  usdCreator.apply("550.00");
  public static final MonetaryAmount $600 =  usdCreator.apply("600.00");
  public static final MonetaryAmount $650 =  usdCreator.apply("650.00");
  public static final MonetaryAmount $700 =  usdCreator.apply("700.00");
  public static final MonetaryAmount $750 =  usdCreator.apply("750.00");
  public static final MonetaryAmount $800 =  usdCreator.apply("800.00");
  /**
   * $880 is declared before $850. Each amount is independent, so this order has no effect on any
   * value.
   */
  public static final MonetaryAmount $880 =  usdCreator.apply("880.00");
  public static final MonetaryAmount $850 =  usdCreator.apply("850.00");
  public static final MonetaryAmount $900 =  usdCreator.apply("900.00");
  public static final MonetaryAmount $904 =  usdCreator.apply("904.00");
  public static final MonetaryAmount $910 =  usdCreator.apply("910.00");
  public static final MonetaryAmount $950 =  usdCreator.apply("950.00");
  public static final MonetaryAmount $1000 =  usdCreator.apply("1000.00");
  /**
   * This value keeps a non-zero fraction of fifty cents, unlike its whole-dollar neighbours $1000
   * and $1025.
   */
  public static final MonetaryAmount $1000_50 =  usdCreator.apply("1000.50");
  public static final MonetaryAmount $1025 =  usdCreator.apply("1025.00");
  public static final MonetaryAmount $1050 =  usdCreator.apply("1050.00");
  public static final MonetaryAmount $1075 =  usdCreator.apply("1075.00");
  public static final MonetaryAmount $1100 =  usdCreator.apply("1100.00");
  public static final MonetaryAmount $1200 =  usdCreator.apply("1200.00");
  public static final MonetaryAmount $1234_23 =  usdCreator.apply("1234.23");
  public static final MonetaryAmount $1275 =  usdCreator.apply("1275.00");
  public static final MonetaryAmount $1500 =  usdCreator.apply("1500.00");
  public static final MonetaryAmount $1600 =  usdCreator.apply("1600.00");
  public static final MonetaryAmount $1700 =  usdCreator.apply("1700.00");
  public static final MonetaryAmount $1800 =  usdCreator.apply("1800.00");
  public static final MonetaryAmount $1900 =  usdCreator.apply("1900.00");
  public static final MonetaryAmount $2000 =  usdCreator.apply("2000.00");
  public static final MonetaryAmount $3000 =  usdCreator.apply("3000.00");
  public static final MonetaryAmount $5000 =  usdCreator.apply("5000.00");
  public static final MonetaryAmount $5100 =  usdCreator.apply("5100.00");
  /**
   * The largest USD constants run up to fifty thousand dollars, still written with two decimal
   * places.
   */
  public static final MonetaryAmount $10000 =  usdCreator.apply("10000.00");
  public static final MonetaryAmount $30000 =  usdCreator.apply("30000.00");
  public static final MonetaryAmount $50000 =  usdCreator.apply("50000.00");

  /**
   * Euro amounts use an EUR_ prefix, with MINUS_ marking a negative value, in place of the $ form
   * used for USD. They are created through eurCreator, so each one carries the EUR key, while the
   * numeric strings keep the two-decimal USD style.
   */
  public static final MonetaryAmount EUR_MINUS_10 =  eurCreator.apply("-10.00");
  public static final MonetaryAmount EUR_0 =  eurCreator.apply("0.00");
  public static final MonetaryAmount EUR_5 =  eurCreator.apply("5.00");
  public static final MonetaryAmount EUR_10 =  eurCreator.apply("10.00");
  public static final MonetaryAmount EUR_100 =  eurCreator.apply("100.00");

  /**
   * Yen strings have no fractional part at all, matching the whole-unit JPY key declared above.
   * For example, JPY_MINUS_100 is created from create("-100", JPY).
   */
  public static final MonetaryAmount JPY_MINUS_100 =  jpyCreator.apply("-100");
  public static final MonetaryAmount JPY_0 =  jpyCreator.apply("0");
  public static final MonetaryAmount JPY_5 =  jpyCreator.apply("5");
  public static final MonetaryAmount JPY_500 =  jpyCreator.apply("500");
  public static final MonetaryAmount JPY_1000 =  jpyCreator.apply("1000");

  /**
   * RUB values are written both with and without a fractional part: "10.00" for RUB_10 and "1000"
   * for RUB_1000. Each string reaches create exactly as written, so any difference in scale
   * between the two follows from how create parses its input.
   */
  public static final MonetaryAmount RUB_10 =  rubCreator.apply("10.00");
  public static final MonetaryAmount RUB_1000 =  rubCreator.apply("1000");

}
