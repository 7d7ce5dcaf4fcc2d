/*
 * Holds shared test fixtures: fixed calendar dates and percentage values that tests reference by
 * name. Every field is implicitly public, static and final, so each Date is created once, when the
 * interface is initialized, by DateTimeUtil.newDate with arguments in month, day, year order, as
 * the constant names read. The percentages are BigDecimal values parsed from decimal strings. No
 * value is computed from another, so constants can be added or reordered freely.
 */
package gw.api.databuilder;

import static com.elnovio.pl.system.util.DateTimeUtil.newDate;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Date and numeric constants that are often used in tests
 */
public interface BCTestConstants {

  // Dates

  Date APR15_2000 = newDate(4, 15, 2000);
  /**
   * Five days after APR15_2000: newDate(4, 20, 2000) gives April 20, 2000, with 4 as the month and
   * 20 as the day.
   */
  Date APR20_2000 = newDate(4, 20, 2000);

  Date APR15_2001 = newDate(4, 15, 2001);

  /**
   * The December 25 dates of 2002 through 2005 are exactly one calendar year apart, so differences
   * between them span whole years, one of which includes February 29, 2004.
   */
  Date DEC25_2002 = newDate(12, 25, 2002);

  Date DEC25_2003 = newDate(12, 25, 2003);

  Date JAN30_2004 = newDate(1, 30, 2004);
  Date JAN31_2004 = newDate(1, 31, 2004);

  /**
   * 2004 is a leap year, so this is a valid date and the last day of that February; with
   * JAN31_2004 it gives the month ends of two adjacent months.
   */
  Date FEB29_2004 = newDate(2, 29, 2004);

  Date DEC25_2004 = newDate(12, 25, 2004);

  /**
   * January 1 and March 1, 2005 bracket February of a non-leap year, so they are 59 days apart (31
   * + 28).
   */
  Date JAN1_2005 = newDate(1, 1, 2005);
  Date MAR1_2005 = newDate(3, 1, 2005);
  Date AUG31_2005 = newDate(8, 31, 2005);

  Date NOV15_2005 = newDate(11, 15, 2005);
  Date NOV30_2005 = newDate(11, 30, 2005);
  Date DEC15_2005 = newDate(12, 15, 2005);
  Date DEC25_2005 = newDate(12, 25, 2005);
  Date DEC31_2005 = newDate(12, 31, 2005);

  // 2006 dates
  Date JAN1_2006 = newDate(1, 1, 2006);
  /**
   * From JAN1_2006 each January 2006 constant is one day after the previous one up to JAN25_2006,
   * so tests can step a day at a time through the month.
   */
  Date JAN2_2006 = newDate(1, 2, 2006);
  Date JAN3_2006 = newDate(1, 3, 2006);
  Date JAN4_2006 = newDate(1, 4, 2006);
  Date JAN5_2006 = newDate(1, 5, 2006);
  Date JAN6_2006 = newDate(1, 6, 2006);
  Date JAN7_2006 = newDate(1, 7, 2006);
  Date JAN8_2006 = newDate(1, 8, 2006);
  Date JAN9_2006 = newDate(1, 9, 2006);
  Date JAN10_2006 = newDate(1, 10, 2006);
  Date JAN11_2006 = newDate(1, 11, 2006);
  Date JAN12_2006 = newDate(1, 12, 2006);
  Date JAN13_2006 = newDate(1, 13, 2006);
  Date JAN14_2006 = newDate(1, 14, 2006);
  Date JAN15_2006 = newDate(1, 15, 2006);
  Date JAN16_2006 = newDate(1, 16, 2006);
  Date JAN17_2006 = newDate(1, 17, 2006);
  Date JAN18_2006 = newDate(1, 18, 2006);
  Date JAN19_2006 = newDate(1, 19, 2006);
  Date JAN20_2006 = newDate(1, 20, 2006);
  Date JAN21_2006 = newDate(1, 21, 2006);
  Date JAN22_2006 = newDate(1, 22, 2006);
  Date JAN23_2006 = newDate(1, 23, 2006);
  Date JAN24_2006 = newDate(1, 24, 2006);
  Date JAN25_2006 = newDate(1, 25, 2006);
  Date JAN28_2006 = newDate(1, 28, 2006);
  Date JAN29_2006 = newDate(1, 29, 2006);
  Date JAN30_2006 = newDate(1, 30, 2006);
  Date JAN31_2006 = newDate(1, 31, 2006);


  Date FEB1_2006 = newDate(2, 1, 2006);
  Date FEB3_2006 = newDate(2, 3, 2006);
  Date FEB4_2006 = newDate(2, 4, 2006);
  Date FEB5_2006 = newDate(2, 5, 2006);
  Date FEB6_2006 = newDate(2, 6, 2006);
  Date FEB9_2006 = newDate(2, 9, 2006);
  Date FEB10_2006 = newDate(2, 10, 2006);
  Date FEB11_2006 = newDate(2, 11, 2006);
  Date FEB12_2006 = newDate(2, 12, 2006);
  Date FEB14_2006 = newDate(2, 14, 2006);
  Date FEB15_2006 = newDate(2, 15, 2006);
  Date FEB16_2006 = newDate(2, 16, 2006);
  Date FEB17_2006 = newDate(2, 17, 2006);
  Date FEB20_2006 = newDate(2, 20, 2006);
  Date FEB22_2006 = newDate(2, 22, 2006);
  Date FEB25_2006 = newDate(2, 25, 2006);
  /**
   * 2006 is not a leap year, so February 28 is the last day of that February and MAR1_2006 is the
   * next day.
   */
  Date FEB28_2006 = newDate(2, 28, 2006);

  Date MAR1_2006 = newDate(3, 1, 2006);
  Date MAR2_2006 = newDate(3, 2, 2006);
  Date MAR3_2006 = newDate(3, 3, 2006);
  Date MAR4_2006 = newDate(3, 4, 2006);
  Date MAR5_2006 = newDate(3, 5, 2006);
  Date MAR9_2006 = newDate(3, 9, 2006);
  Date MAR10_2006 = newDate(3, 10, 2006);
  Date MAR11_2006 = newDate(3, 11, 2006);
  Date MAR15_2006 = newDate(3, 15, 2006);
  Date MAR16_2006 = newDate(3, 16, 2006);
  Date MAR17_2006 = newDate(3, 17, 2006);
  Date MAR20_2006 = newDate(3, 20, 2006);
  Date MAR25_2006 = newDate(3, 25, 2006);
  Date MAR28_2006 = newDate(3, 28, 2006);
  Date MAR29_2006 = newDate(3, 29, 2006);
  Date MAR30_2006 = newDate(3, 30, 2006);
  Date MAR31_2006 = newDate(3, 31, 2006);

  Date APR1_2006 = newDate(4, 1, 2006);
  Date APR2_2006 = newDate(4, 2, 2006);
  Date APR3_2006 = newDate(4, 3, 2006);
  Date APR4_2006 = newDate(4, 4, 2006);
  Date APR5_2006 = newDate(4, 5, 2006);
  Date APR6_2006 = newDate(4, 6, 2006);
  Date APR9_2006 = newDate(4, 9, 2006);
  Date APR10_2006 = newDate(4, 10, 2006);
  Date APR11_2006 = newDate(4, 11, 2006);
  Date APR14_2006 = newDate(4, 14, 2006);
  Date APR15_2006 = newDate(4, 15, 2006);
  Date APR17_2006 = newDate(4, 17, 2006);
  Date APR20_2006 = newDate(4, 20, 2006);
  Date APR25_2006 = newDate(4, 25, 2006);
  Date APR28_2006 = newDate(4, 28, 2006);
  Date APR30_2006 = newDate(4, 30, 2006);

  Date MAY1_2006 = newDate(5, 1, 2006);
  Date MAY2_2006 = newDate(5, 2, 2006);
  Date MAY7_2006 = newDate(5, 7, 2006);
  Date MAY10_2006 = newDate(5, 10, 2006);
  Date MAY15_2006 = newDate(5, 15, 2006);
  Date MAY31_2006 = newDate(5, 31, 2006);

  Date JUN1_2006 = newDate(6, 1, 2006);
  Date JUN7_2006 = newDate(6, 7, 2006);
  Date JUN10_2006 = newDate(6, 10, 2006);
  Date JUN11_2006 = newDate(6, 11, 2006);
  Date JUN15_2006 = newDate(6, 15, 2006);
  Date JUN30_2006 = newDate(6, 30, 2006);

  Date JUL1_2006 = newDate(7, 1, 2006);
  Date JUL9_2006 = newDate(7, 9, 2006);
  /**
   * Each initializer uses only literals and refers to no other constant, so declaration order, as
   * with JUL9_2006 above JUL2_2006, has no effect on the values.
   */
  Date JUL2_2006 = newDate(7, 2, 2006);
  Date JUL3_2006 = newDate(7, 3, 2006);
  Date JUL10_2006 = newDate(7, 10, 2006);
  Date JUL15_2006 = newDate(7, 15, 2006);

  Date AUG1_2006 = newDate(8, 1, 2006);
  Date AUG2_2006 = newDate(8, 2, 2006);
  Date AUG3_2006 = newDate(8, 3, 2006);
  Date AUG15_2006 = newDate(8, 15, 2006);
  Date AUG31_2006 = newDate(8, 31, 2006);

  Date SEP1_2006 = newDate(9, 1, 2006);
  Date SEP15_2006 = newDate(9, 15, 2006);
  Date SEP29_2006 = newDate(9, 29, 2006);
  Date SEP30_2006 = newDate(9, 30, 2006);

  Date OCT1_2006 = newDate(10, 1, 2006);
  Date OCT3_2006 = newDate(10, 3, 2006);
  Date OCT15_2006 = newDate(10, 15, 2006);
  Date OCT31_2006 = newDate(10, 31, 2006);

  Date NOV1_2006 = newDate(11, 1, 2006);
  Date NOV15_2006 = newDate(11, 15, 2006);
  Date NOV30_2006 = newDate(11, 30, 2006);
  Date DEC1_2006 = newDate(12, 1, 2006);
  Date DEC2_2006 = newDate(12, 2, 2006);
  Date DEC15_2006 = newDate(12, 15, 2006);
  Date DEC31_2006 = newDate(12, 31, 2006);

  Date JAN1_2007 = newDate(1, 1, 2007);
  Date JAN2_2007 = newDate(1, 2, 2007);
  Date JAN3_2007 = newDate(1, 3, 2007);
  Date JAN15_2007 = newDate(1, 15, 2007);
  Date FEB1_2007 = newDate(2, 1, 2007);
  Date FEB20_2007 = newDate(2, 20, 2007);
  /**
   * 2007 is not a leap year, so this is the last day of February and MAR1_2007 follows it
   * directly.
   */
  Date FEB28_2007 = newDate(2, 28, 2007);
  Date MAR1_2007 = newDate(3, 1, 2007);
  Date APR1_2007 = newDate(4, 1, 2007);
  Date APR15_2007 = newDate(4, 15, 2007);

  Date OCT31_2007 = newDate(10, 31, 2007);

  Date DEC31_2007 = newDate(12, 31, 2007);

  /**
   * From MAR1_2008 each constant is the first day of the next month, ending with DEV1_2008, which
   * holds December 1, 2008.
   */
  Date MAR1_2008 = newDate(3, 1, 2008);
  Date APR1_2008 = newDate(4, 1, 2008);
  Date MAY1_2008 = newDate(5, 1, 2008);
  Date JUN1_2008 = newDate(6, 1, 2008);
  Date JUL1_2008 = newDate(7, 1, 2008);
  Date AUG1_2008 = newDate(8, 1, 2008);
  Date SEP1_2008 = newDate(9, 1, 2008);
  Date OCT1_2008 = newDate(10, 1, 2008);
  Date NOV1_2008 = newDate(11, 1, 2008);
  Date DEV1_2008 = newDate(12, 1, 2008);

  // 2010 dates
  Date JAN1_2010 = newDate(1, 1, 2010);

  // 2011 dates
  Date JAN1_2011 = newDate(1, 1, 2011);

  // Percentages

  BigDecimal PERCENT_0 = new BigDecimal("0.0");
  /**
   * Percentages are in whole-percent units: PERCENT_50 holds 50.0, not 0.5, so 50 percent of 200
   * works out as 200 × 50.0 / 100 = 100.
   */
  BigDecimal PERCENT_1 = new BigDecimal("1.0");
  BigDecimal PERCENT_2 = new BigDecimal("2.0");
  BigDecimal PERCENT_3 = new BigDecimal("3.0");
  BigDecimal PERCENT_4 = new BigDecimal("4.0");
  BigDecimal PERCENT_5 = new BigDecimal("5.0");
  BigDecimal PERCENT_6 = new BigDecimal("6.0");
  BigDecimal PERCENT_7 = new BigDecimal("7.0");
  BigDecimal PERCENT_8 = new BigDecimal("8.0");
  BigDecimal PERCENT_9 = new BigDecimal("9.0");
  BigDecimal PERCENT_10 = new BigDecimal("10.0");
  BigDecimal PERCENT_11 = new BigDecimal("11.0");
  BigDecimal PERCENT_12 = new BigDecimal("12.0");
  BigDecimal PERCENT_15 = new BigDecimal("15.0");
  BigDecimal PERCENT_20 = new BigDecimal("20.0");
  BigDecimal PERCENT_22_5 = new BigDecimal("22.5");
  /**
   * Parsing from a string keeps the written scale, so this value has scale 2 and the others scale
   * 1. As a result BigDecimal.equals treats PERCENT_1 and new BigDecimal("1") as different, while
   * compareTo returns 0.
   */
  BigDecimal PERCENT_23_79 = new BigDecimal("23.79");
  BigDecimal PERCENT_25 = new BigDecimal("25.0");
  BigDecimal PERCENT_30 = new BigDecimal("30.0");
  BigDecimal PERCENT_33 = new BigDecimal("33.0");
  BigDecimal PERCENT_40 = new BigDecimal("40.0");
  BigDecimal PERCENT_50 = new BigDecimal("50.0");
  /**
   * 100.0 is the full share: 25.0 + 25.0 + 50.0 reaches it, but PERCENT_33 taken three times gives
   * only 99.0.
   */
  BigDecimal PERCENT_100 = new BigDecimal("100.0");
}
