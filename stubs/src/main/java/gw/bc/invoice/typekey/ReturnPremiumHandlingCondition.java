// Stand-in for the billing platform: the ReturnPremiumHandlingCondition typelist.
package gw.bc.invoice.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class ReturnPremiumHandlingCondition extends TypeKey {
  private static final TypeList<ReturnPremiumHandlingCondition> LIST =
      new TypeList<>(ReturnPremiumHandlingCondition.class, ReturnPremiumHandlingCondition::new,
          "Cancellation", "Other");

  public static final TypeKeyReference<ReturnPremiumHandlingCondition> TC_CANCELLATION = LIST.ref("Cancellation");
  public static final TypeKeyReference<ReturnPremiumHandlingCondition> TC_OTHER = LIST.ref("Other");

  private ReturnPremiumHandlingCondition(String code) {
    super(code);
  }

  public static ReturnPremiumHandlingCondition getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
