// Stand-in for the billing platform: the TaxStatus typelist.
package gw.pl.contact.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class TaxStatus extends TypeKey {
  private static final TypeList<TaxStatus> LIST = new TypeList<>(TaxStatus.class, TaxStatus::new, "unknown", "confirmed");

  private TaxStatus(String code) {
    super(code);
  }

  public static TaxStatus getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
