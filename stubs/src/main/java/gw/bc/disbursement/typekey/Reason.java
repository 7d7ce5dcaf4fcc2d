// Stand-in for the billing platform: the Reason typelist.
package gw.bc.disbursement.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class Reason extends TypeKey {
  private static final TypeList<Reason> LIST = new TypeList<>(Reason.class, Reason::new, "automatic");

  public static final TypeKeyReference<Reason> TC_AUTOMATIC = LIST.ref("automatic");

  private Reason(String code) {
    super(code);
  }

  public static Reason getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
