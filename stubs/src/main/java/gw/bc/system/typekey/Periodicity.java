// Stand-in for the billing platform: the Periodicity typelist.
package gw.bc.system.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class Periodicity extends TypeKey {
  private static final TypeList<Periodicity> LIST = new TypeList<>(Periodicity.class, Periodicity::new, "monthly");

  public static final TypeKeyReference<Periodicity> TC_MONTHLY = LIST.ref("monthly");

  private Periodicity(String code) {
    super(code);
  }

  public static Periodicity getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
