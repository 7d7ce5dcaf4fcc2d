// Stand-in for the billing platform: the PaymentScheduledAfter typelist.
package gw.bc.payment.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class PaymentScheduledAfter extends TypeKey {
  private static final TypeList<PaymentScheduledAfter> LIST =
      new TypeList<>(PaymentScheduledAfter.class, PaymentScheduledAfter::new, "ChargeDate",
          "ChargeEffectiveDate", "ChargeEffectiveDatePlusOnePeriod", "PolicyEffectiveDate",
          "PolicyEffectiveDatePlusOnePeriod");

  public static final TypeKeyReference<PaymentScheduledAfter> TC_CHARGEDATE = LIST.ref("ChargeDate");
  public static final TypeKeyReference<PaymentScheduledAfter> TC_CHARGEEFFECTIVEDATE = LIST.ref("ChargeEffectiveDate");
  public static final TypeKeyReference<PaymentScheduledAfter> TC_CHARGEEFFECTIVEDATEPLUSONEPERIOD = LIST.ref("ChargeEffectiveDatePlusOnePeriod");
  public static final TypeKeyReference<PaymentScheduledAfter> TC_POLICYEFFECTIVEDATE = LIST.ref("PolicyEffectiveDate");
  public static final TypeKeyReference<PaymentScheduledAfter> TC_POLICYEFFECTIVEDATEPLUSONEPERIOD = LIST.ref("PolicyEffectiveDatePlusOnePeriod");

  private PaymentScheduledAfter(String code) {
    super(code);
  }

  public static PaymentScheduledAfter getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
