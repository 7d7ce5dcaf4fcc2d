// Stand-in for the billing platform: the PaymentRequestStatus typelist.
package gw.bc.payment.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class PaymentRequestStatus extends TypeKey {
  /**
   * Holds only created; the platform's typelist has further statuses.
   */
  private static final TypeList<PaymentRequestStatus> LIST = new TypeList<>(PaymentRequestStatus.class, PaymentRequestStatus::new, "created");

  public static final TypeKeyReference<PaymentRequestStatus> TC_CREATED = LIST.ref("created");

  private PaymentRequestStatus(String code) {
    super(code);
  }

  public static PaymentRequestStatus getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
