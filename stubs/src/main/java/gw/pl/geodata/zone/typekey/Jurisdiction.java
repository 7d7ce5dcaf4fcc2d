// Stand-in for the billing platform: the Jurisdiction typelist.
package gw.pl.geodata.zone.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class Jurisdiction extends TypeKey {
  /**
   * Two codes only; the platform has many more.
   */
  private static final TypeList<Jurisdiction> LIST = new TypeList<>(Jurisdiction.class, Jurisdiction::new, "CA", "CO");

  private Jurisdiction(String code) {
    super(code);
  }

  public static Jurisdiction getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
