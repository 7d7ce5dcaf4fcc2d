// Stand-in for the billing platform: date helpers.
package gw.api.util;

import com.elnovio.pl.system.util.DateTimeUtil;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {
  public static Date addDays(Date date, int days) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.add(Calendar.DAY_OF_MONTH, days);
    return calendar.getTime();
  }

  /** Now, on the platform's clock. */
  public static Date currentDate() {
    return DateTimeUtil.getNow();
  }
}
