// Stand-in for the billing platform: the ReversalReason typelist.
package gw.bc.accounting.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class ReversalReason extends TypeKey {
  private static final TypeList<ReversalReason> LIST = new TypeList<>(ReversalReason.class, ReversalReason::new, "error", "other");

  private ReversalReason(String code) {
    super(code);
  }

  public static ReversalReason getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
