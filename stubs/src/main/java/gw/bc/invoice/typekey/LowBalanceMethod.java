// Stand-in for the billing platform: the LowBalanceMethod typelist.
package gw.bc.invoice.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class LowBalanceMethod extends TypeKey {
  private static final TypeList<LowBalanceMethod> LIST =
      new TypeList<>(LowBalanceMethod.class, LowBalanceMethod::new, "CarryForward", "Writeoff");

  public static final TypeKeyReference<LowBalanceMethod> TC_CARRYFORWARD = LIST.ref("CarryForward");
  public static final TypeKeyReference<LowBalanceMethod> TC_WRITEOFF = LIST.ref("Writeoff");

  private LowBalanceMethod(String code) {
    super(code);
  }

  public static LowBalanceMethod getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
