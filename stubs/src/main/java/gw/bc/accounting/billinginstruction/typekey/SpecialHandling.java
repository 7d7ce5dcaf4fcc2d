// Stand-in for the billing platform: the SpecialHandling typelist.
package gw.bc.accounting.billinginstruction.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class SpecialHandling extends TypeKey {
  private static final TypeList<SpecialHandling> LIST = new TypeList<>(SpecialHandling.class, SpecialHandling::new, "none", "holdforaudit");

  private SpecialHandling(String code) {
    super(code);
  }

  public static SpecialHandling getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
