// Stand-in for the billing platform: the HistoryEventType typelist.
package gw.bc.history.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class HistoryEventType extends TypeKey {
  /**
   * The platform's typelist has many more codes.
   */
  private static final TypeList<HistoryEventType> LIST = new TypeList<>(HistoryEventType.class, HistoryEventType::new, "created", "changed", "paid");

  private HistoryEventType(String code) {
    super(code);
  }

  public static HistoryEventType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
