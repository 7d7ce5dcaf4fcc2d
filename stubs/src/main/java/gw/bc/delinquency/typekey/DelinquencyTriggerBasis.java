// Stand-in for the billing platform: the DelinquencyTriggerBasis typelist.
package gw.bc.delinquency.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class DelinquencyTriggerBasis extends TypeKey {
  private static final TypeList<DelinquencyTriggerBasis> LIST =
      new TypeList<>(DelinquencyTriggerBasis.class, DelinquencyTriggerBasis::new, "Inception",
          "PaidThroughDate", "External", "GoodStanding");

  public static final TypeKeyReference<DelinquencyTriggerBasis> TC_INCEPTION = LIST.ref("Inception");
  public static final TypeKeyReference<DelinquencyTriggerBasis> TC_PAIDTHROUGHDATE = LIST.ref("PaidThroughDate");
  public static final TypeKeyReference<DelinquencyTriggerBasis> TC_EXTERNAL = LIST.ref("External");

  private DelinquencyTriggerBasis(String code) {
    super(code);
  }

  public static DelinquencyTriggerBasis getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
