// Stand-in for the billing platform: the ReturnPremiumChargeQualification typelist.
package gw.bc.billing.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class ReturnPremiumChargeQualification extends TypeKey {
  private static final TypeList<ReturnPremiumChargeQualification> LIST =
      new TypeList<>(ReturnPremiumChargeQualification.class, ReturnPremiumChargeQualification::new,
          "Account");

  public static final TypeKeyReference<ReturnPremiumChargeQualification> TC_ACCOUNT = LIST.ref("Account");

  private ReturnPremiumChargeQualification(String code) {
    super(code);
  }

  public static ReturnPremiumChargeQualification getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
