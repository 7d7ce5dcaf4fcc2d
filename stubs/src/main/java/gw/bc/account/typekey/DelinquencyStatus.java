// Stand-in for the billing platform: the DelinquencyStatus typelist.
package gw.bc.account.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class DelinquencyStatus extends TypeKey {
  private static final TypeList<DelinquencyStatus> LIST = new TypeList<>(DelinquencyStatus.class, DelinquencyStatus::new, "NotDelinquent", "Delinquent");

  public static final TypeKeyReference<DelinquencyStatus> TC_DELINQUENT = LIST.ref("Delinquent");

  private DelinquencyStatus(String code) {
    super(code);
  }

  public static DelinquencyStatus getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
