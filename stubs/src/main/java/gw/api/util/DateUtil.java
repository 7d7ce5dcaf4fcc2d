// Stand-in for the billing platform: date helpers.
package gw.api.util;

import com.elnovio.pl.system.util.DateTimeUtil;

import java.util.Date;

public class DateUtil {
  /** Now, on the platform's clock. */
  public static Date currentDate() {
    return DateTimeUtil.getNow();
  }
}
