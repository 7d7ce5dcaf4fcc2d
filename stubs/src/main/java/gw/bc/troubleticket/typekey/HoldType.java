// Stand-in for the billing platform: the HoldType typelist.
package gw.bc.troubleticket.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class HoldType extends TypeKey {
  private static final TypeList<HoldType> LIST = new TypeList<>(HoldType.class, HoldType::new, "InvoiceSending", "Delinquency", "CommissionPayments", "CommissionPolicyEarn", "Disbursements", "PaymentDistribution");

  public static final TypeKeyReference<HoldType> TC_INVOICESENDING = LIST.ref("InvoiceSending");
  public static final TypeKeyReference<HoldType> TC_DELINQUENCY = LIST.ref("Delinquency");
  public static final TypeKeyReference<HoldType> TC_COMMISSIONPAYMENTS = LIST.ref("CommissionPayments");
  public static final TypeKeyReference<HoldType> TC_COMMISSIONPOLICYEARN = LIST.ref("CommissionPolicyEarn");
  public static final TypeKeyReference<HoldType> TC_DISBURSEMENTS = LIST.ref("Disbursements");
  public static final TypeKeyReference<HoldType> TC_PAYMENTDISTRIBUTION = LIST.ref("PaymentDistribution");

  private HoldType(String code) {
    super(code);
  }

  public static HoldType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
