// Stand-in for the billing platform: the ChargePriority typelist.
package gw.bc.accounting.config.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class ChargePriority extends TypeKey {
  private static final TypeList<ChargePriority> LIST =
      new TypeList<>(ChargePriority.class, ChargePriority::new, "High", "Normal", "Low");

  private ChargePriority(String code) {
    super(code);
  }

  public static ChargePriority getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
