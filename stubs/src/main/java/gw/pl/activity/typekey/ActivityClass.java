// Stand-in for the billing platform: the ActivityClass typelist.
package gw.pl.activity.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class ActivityClass extends TypeKey {
  private static final TypeList<ActivityClass> LIST = new TypeList<>(ActivityClass.class, ActivityClass::new, "task", "event");

  private ActivityClass(String code) {
    super(code);
  }

  public static ActivityClass getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
