// Stand-in for the billing platform: the Priority typelist.
package gw.pl.activity.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class Priority extends TypeKey {
  private static final TypeList<Priority> LIST = new TypeList<>(Priority.class, Priority::new, "normal", "urgent");

  public static final TypeKeyReference<Priority> TC_NORMAL = LIST.ref("normal");
  public static final TypeKeyReference<Priority> TC_URGENT = LIST.ref("urgent");

  private Priority(String code) {
    super(code);
  }

  public static Priority getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
