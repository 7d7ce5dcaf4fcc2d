// Stand-in for the billing platform: the PayableCriteria typelist.
package gw.bc.commission.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class PayableCriteria extends TypeKey {
  private static final TypeList<PayableCriteria> LIST = new TypeList<>(PayableCriteria.class, PayableCriteria::new, "binding", "billing", "paymentreceived", "effectivedate", "expirationdate");

  public static final TypeKeyReference<PayableCriteria> TC_BINDING = LIST.ref("binding");
  public static final TypeKeyReference<PayableCriteria> TC_BILLING = LIST.ref("billing");
  public static final TypeKeyReference<PayableCriteria> TC_PAYMENTRECEIVED = LIST.ref("paymentreceived");
  public static final TypeKeyReference<PayableCriteria> TC_EFFECTIVEDATE = LIST.ref("effectivedate");
  public static final TypeKeyReference<PayableCriteria> TC_EXPIRATIONDATE = LIST.ref("expirationdate");

  private PayableCriteria(String code) {
    super(code);
  }

  public static PayableCriteria getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
