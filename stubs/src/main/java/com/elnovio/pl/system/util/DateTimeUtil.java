// Stand-in for the billing platform: dates on the platform's clock, in the default time zone.
package com.elnovio.pl.system.util;

import com.elnovio.pl.system.dependency.PLDependencies;

import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {
  public static Date getNow() {
    return new Date(PLDependencies.getSystemClock().getTime());
  }

  /** Midnight at the start of today. */
  public static Date getTodaysDate() {
    return trimToMidnight(getNow());
  }

  /** Midnight at the start of the day; the month counts from 1. */
  public static Date newDate(int month, int day, int year) {
    Calendar calendar = Calendar.getInstance();
    calendar.clear();
    calendar.set(year, month - 1, day);
    return calendar.getTime();
  }

  public static Date addYears(Date date, int years) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.add(Calendar.YEAR, years);
    return calendar.getTime();
  }

  public static Date getLaterOfTwoDates(Date date, Date other) {
    return date.after(other) ? date : other;
  }

  public static Date trimToMidnight(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    return newDate(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.YEAR));
  }
}
