// Stand-in for the billing platform: the ReturnPremiumAllocateTiming typelist.
package gw.bc.invoice.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class ReturnPremiumAllocateTiming extends TypeKey {
  private static final TypeList<ReturnPremiumAllocateTiming> LIST =
      new TypeList<>(ReturnPremiumAllocateTiming.class, ReturnPremiumAllocateTiming::new, "Bill");

  public static final TypeKeyReference<ReturnPremiumAllocateTiming> TC_BILL = LIST.ref("Bill");

  private ReturnPremiumAllocateTiming(String code) {
    super(code);
  }

  public static ReturnPremiumAllocateTiming getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
