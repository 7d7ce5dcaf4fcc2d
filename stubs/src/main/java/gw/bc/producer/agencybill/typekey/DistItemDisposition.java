// Stand-in for the billing platform: the DistItemDisposition typelist, what becomes of an agency
// distribution item's difference from what is owed.
package gw.bc.producer.agencybill.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class DistItemDisposition extends TypeKey {
  private static final TypeList<DistItemDisposition> LIST = new TypeList<>(DistItemDisposition.class, DistItemDisposition::new, "carryforward", "writeoff");

  private DistItemDisposition(String code) {
    super(code);
  }

  public static DistItemDisposition getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
