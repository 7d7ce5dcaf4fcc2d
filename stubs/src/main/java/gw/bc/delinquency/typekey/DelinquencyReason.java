// Stand-in for the billing platform: the DelinquencyReason typelist.
package gw.bc.delinquency.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class DelinquencyReason extends TypeKey {
  private static final TypeList<DelinquencyReason> LIST =
      new TypeList<>(DelinquencyReason.class, DelinquencyReason::new, "PastDue", "FailureToReport",
          "NotTaken");

  public static final TypeKeyReference<DelinquencyReason> TC_PASTDUE = LIST.ref("PastDue");
  public static final TypeKeyReference<DelinquencyReason> TC_FAILURETOREPORT = LIST.ref("FailureToReport");

  private DelinquencyReason(String code) {
    super(code);
  }

  public static DelinquencyReason getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
