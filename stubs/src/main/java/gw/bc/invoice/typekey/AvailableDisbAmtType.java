// Stand-in for the billing platform: the AvailableDisbAmtType typelist.
package gw.bc.invoice.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class AvailableDisbAmtType extends TypeKey {
  private static final TypeList<AvailableDisbAmtType> LIST =
      new TypeList<>(AvailableDisbAmtType.class, AvailableDisbAmtType::new, "unapplied", "unappliedlessbilled", "unappliedlessdue");

  private AvailableDisbAmtType(String code) {
    super(code);
  }

  public static AvailableDisbAmtType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
