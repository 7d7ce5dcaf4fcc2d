// Stand-in for the billing platform: the WriteoffReason typelist.
package gw.bc.accounting.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class WriteoffReason extends TypeKey {
  private static final TypeList<WriteoffReason> LIST = new TypeList<>(WriteoffReason.class, WriteoffReason::new, "uncollectable", "other");

  private WriteoffReason(String code) {
    super(code);
  }

  public static WriteoffReason getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
