// Stand-in for the billing platform: the CancellationType typelist.
package gw.bc.account.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class CancellationType extends TypeKey {
  private static final TypeList<CancellationType> LIST = new TypeList<>(CancellationType.class, CancellationType::new, "flat", "prorata");

  private CancellationType(String code) {
    super(code);
  }

  public static CancellationType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
