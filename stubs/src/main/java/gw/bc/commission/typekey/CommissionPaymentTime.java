// Stand-in for the billing platform: the CommissionPaymentTime typelist.
package gw.bc.commission.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class CommissionPaymentTime extends TypeKey {
  private static final TypeList<CommissionPaymentTime> LIST = new TypeList<>(CommissionPaymentTime.class, CommissionPaymentTime::new, "immediate", "nextpayment");

  private CommissionPaymentTime(String code) {
    super(code);
  }

  public static CommissionPaymentTime getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
