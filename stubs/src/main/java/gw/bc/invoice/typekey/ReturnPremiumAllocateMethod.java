// Stand-in for the billing platform: the ReturnPremiumAllocateMethod typelist.
package gw.bc.invoice.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class ReturnPremiumAllocateMethod extends TypeKey {
  private static final TypeList<ReturnPremiumAllocateMethod> LIST =
      new TypeList<>(ReturnPremiumAllocateMethod.class, ReturnPremiumAllocateMethod::new, "FirstToLast");

  public static final TypeKeyReference<ReturnPremiumAllocateMethod> TC_FIRSTTOLAST = LIST.ref("FirstToLast");

  private ReturnPremiumAllocateMethod(String code) {
    super(code);
  }

  public static ReturnPremiumAllocateMethod getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
