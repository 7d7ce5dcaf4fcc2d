// Stand-in for the billing platform: the CommissionPaymentType typelist.
package gw.bc.commission.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class CommissionPaymentType extends TypeKey {
  private static final TypeList<CommissionPaymentType> LIST = new TypeList<>(CommissionPaymentType.class, CommissionPaymentType::new, "standard", "bonus", "advance");

  private CommissionPaymentType(String code) {
    super(code);
  }

  public static CommissionPaymentType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
