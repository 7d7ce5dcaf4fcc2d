// Stand-in for the billing platform: the ConfirmationNotificationState typelist.
package gw.bc.account.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class ConfirmationNotificationState extends TypeKey {
  private static final TypeList<ConfirmationNotificationState> LIST = new TypeList<>(ConfirmationNotificationState.class, ConfirmationNotificationState::new, "DoNotNotify", "NotifyUponSufficientPayment");

  public static final TypeKeyReference<ConfirmationNotificationState> TC_DONOTNOTIFY = LIST.ref("DoNotNotify");
  public static final TypeKeyReference<ConfirmationNotificationState> TC_NOTIFYUPONSUFFICIENTPAYMENT = LIST.ref("NotifyUponSufficientPayment");

  private ConfirmationNotificationState(String code) {
    super(code);
  }

  public static ConfirmationNotificationState getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
