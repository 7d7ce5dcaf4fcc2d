// Stand-in for the billing platform: the OutgoingPaymentStatus typelist.
package gw.bc.payment.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class OutgoingPaymentStatus extends TypeKey {
  /**
   * Holds only requested; the platform's typelist has further statuses.
   */
  private static final TypeList<OutgoingPaymentStatus> LIST = new TypeList<>(OutgoingPaymentStatus.class, OutgoingPaymentStatus::new, "requested");

  public static final TypeKeyReference<OutgoingPaymentStatus> TC_REQUESTED = LIST.ref("requested");

  private OutgoingPaymentStatus(String code) {
    super(code);
  }

  public static OutgoingPaymentStatus getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
