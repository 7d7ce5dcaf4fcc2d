// Stand-in for the billing platform: the MultiPaymentType typelist.
package gw.bc.payment.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class MultiPaymentType extends TypeKey {
  private static final TypeList<MultiPaymentType> LIST = new TypeList<>(MultiPaymentType.class, MultiPaymentType::new, "payment", "suspense");

  public static final TypeKeyReference<MultiPaymentType> TC_PAYMENT = LIST.ref("payment");
  public static final TypeKeyReference<MultiPaymentType> TC_SUSPENSE = LIST.ref("suspense");

  private MultiPaymentType(String code) {
    super(code);
  }

  public static MultiPaymentType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
