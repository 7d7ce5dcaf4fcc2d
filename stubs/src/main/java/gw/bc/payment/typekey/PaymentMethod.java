// Stand-in for the billing platform: the PaymentMethod typelist.
package gw.bc.payment.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class PaymentMethod extends TypeKey {
  private static final TypeList<PaymentMethod> LIST = new TypeList<>(PaymentMethod.class, PaymentMethod::new, "accountunapplied", "cash", "check", "creditcard", "producerunapplied", "responsive", "wire");

  public static final TypeKeyReference<PaymentMethod> TC_ACCOUNTUNAPPLIED = LIST.ref("accountunapplied");
  public static final TypeKeyReference<PaymentMethod> TC_CASH = LIST.ref("cash");
  public static final TypeKeyReference<PaymentMethod> TC_CHECK = LIST.ref("check");
  public static final TypeKeyReference<PaymentMethod> TC_CREDITCARD = LIST.ref("creditcard");
  public static final TypeKeyReference<PaymentMethod> TC_PRODUCERUNAPPLIED = LIST.ref("producerunapplied");
  public static final TypeKeyReference<PaymentMethod> TC_RESPONSIVE = LIST.ref("responsive");
  public static final TypeKeyReference<PaymentMethod> TC_WIRE = LIST.ref("wire");

  private PaymentMethod(String code) {
    super(code);
  }

  public static PaymentMethod getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
