// Stand-in for the billing platform: date helpers.
package com.elnovio.bc.util;

import java.util.Calendar;
import java.util.Date;

public class BCDateTimeUtil {
  public static int getDayOfMonth(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    return calendar.get(Calendar.DAY_OF_MONTH);
  }
}
