// Stand-in for the billing platform: date helpers.
package com.elnovio.bc.util;

import com.elnovio.pl.system.util.DateTimeUtil;

import java.util.Date;

public class Dates {
  public static Date atMidnight(int year, int month, int day) {
    return DateTimeUtil.newDate(month, day, year);
  }

  public static Date todayAtMidnight() {
    return DateTimeUtil.getTodaysDate();
  }
}
