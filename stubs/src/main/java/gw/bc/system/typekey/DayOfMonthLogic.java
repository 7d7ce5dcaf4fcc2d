// Stand-in for the billing platform: the DayOfMonthLogic typelist.
package gw.bc.system.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class DayOfMonthLogic extends TypeKey {
  private static final TypeList<DayOfMonthLogic> LIST =
      new TypeList<>(DayOfMonthLogic.class, DayOfMonthLogic::new, "Exact");

  public static final TypeKeyReference<DayOfMonthLogic> TC_EXACT = LIST.ref("Exact");

  private DayOfMonthLogic(String code) {
    super(code);
  }

  public static DayOfMonthLogic getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
