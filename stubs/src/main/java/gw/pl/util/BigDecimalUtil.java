// Stand-in for the billing platform: BigDecimal constants.
package gw.pl.util;

import java.math.BigDecimal;

public class BigDecimalUtil {
  public static final BigDecimal ZERO = BigDecimal.ZERO;
}
