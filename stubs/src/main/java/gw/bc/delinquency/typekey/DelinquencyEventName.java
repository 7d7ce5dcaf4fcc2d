// Stand-in for the billing platform: the DelinquencyEventName typelist.
package gw.bc.delinquency.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class DelinquencyEventName extends TypeKey {
  private static final TypeList<DelinquencyEventName> LIST =
      new TypeList<>(DelinquencyEventName.class, DelinquencyEventName::new, "DunningLetter1", "LateFee",
          "DunningLetter2", "Cancellation", "Collections", "Writeoff", "RescindReinstate");

  private DelinquencyEventName(String code) {
    super(code);
  }

  public static DelinquencyEventName getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
