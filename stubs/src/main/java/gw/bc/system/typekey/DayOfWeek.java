// Stand-in for the billing platform: the DayOfWeek typelist.
package gw.bc.system.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class DayOfWeek extends TypeKey {
  /**
   * Unlike the platform's typelist class, this stub gives no TC_ constant for any code, so each
   * code is reached only through getTypeKey.
   */
  private static final TypeList<DayOfWeek> LIST = new TypeList<>(DayOfWeek.class, DayOfWeek::new, "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday");

  private DayOfWeek(String code) {
    super(code);
  }

  public static DayOfWeek getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
