// Stand-in for the billing platform: the ChargeHoldStatus typelist.
package gw.bc.accounting.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class ChargeHoldStatus extends TypeKey {
  private static final TypeList<ChargeHoldStatus> LIST = new TypeList<>(ChargeHoldStatus.class, ChargeHoldStatus::new, "none", "manual");

  public static final TypeKeyReference<ChargeHoldStatus> TC_MANUAL = LIST.ref("manual");

  private ChargeHoldStatus(String code) {
    super(code);
  }

  public static ChargeHoldStatus getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
