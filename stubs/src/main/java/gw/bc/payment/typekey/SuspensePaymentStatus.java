// Stand-in for the billing platform: the SuspensePaymentStatus typelist.
package gw.bc.payment.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class SuspensePaymentStatus extends TypeKey {
  private static final TypeList<SuspensePaymentStatus> LIST = new TypeList<>(SuspensePaymentStatus.class, SuspensePaymentStatus::new, "open", "applied", "disbursed");

  public static final TypeKeyReference<SuspensePaymentStatus> TC_OPEN = LIST.ref("open");
  public static final TypeKeyReference<SuspensePaymentStatus> TC_APPLIED = LIST.ref("applied");
  public static final TypeKeyReference<SuspensePaymentStatus> TC_DISBURSED = LIST.ref("disbursed");

  private SuspensePaymentStatus(String code) {
    super(code);
  }

  public static SuspensePaymentStatus getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
