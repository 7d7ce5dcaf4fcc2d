/*
 * Reads every public field of the monetary test constants by reflection and checks it against its
 * own name. Each currency field must resolve to a non-null value. Each amount field must equal the
 * amount and currency parsed out of its name.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import gw.pl.currency.MonetaryAmount;
import gw.pl.currency.typekey.Currency;

import org.junit.Test;

import java.lang.reflect.Field;
import java.math.BigDecimal;

public class MonetaryTestConstantsTest {

  @Test
  public void everyCurrencyResolves() throws IllegalAccessException {
    // getFields returns the public fields, and the constants are static, so get is called with
    // null.
    for (Field field : MonetaryTestConstants.class.getFields()) {
      if (field.getType() == Currency.class) {
        assertNotNull(field.getName(), field.get(null));
      }
    }
  }

  /** $353_34 is 353.34 USD, MINUS$5 is -5 USD, EUR_MINUS_10 is -10 EUR. */
  @Test
  public void everyAmountIsWhatItsNameSays() throws IllegalAccessException {
    for (Field field : MonetaryTestConstants.class.getFields()) {
      if (field.getType() == MonetaryAmount.class) {
        String name = field.getName();
        // A name containing a dollar sign is in US dollars; any other name starts with its
        // three-letter currency code.
        String currency = name.contains("$") ? "USD" : name.substring(0, 3);
        // Traces: EUR_MINUS_10 loses its prefix to MINUS_10, becomes -_10 and then -10. $353_34
        // becomes 353_34 and then 353.34. The minus underscore is dropped before the first
        // remaining underscore becomes the decimal point, so a minus sign never turns into a
        // point.
        String number = name.replaceFirst("^([A-Z]{3}_)?", "").replace("MINUS", "-").replace("$", "")
            .replaceFirst("^-_", "-").replaceFirst("_", ".");
        MonetaryAmount amount = (MonetaryAmount) field.get(null);
        assertEquals(name, new MonetaryAmount(new BigDecimal(number), Currency.getTypeKey(currency)), amount);
      }
    }
  }
}
