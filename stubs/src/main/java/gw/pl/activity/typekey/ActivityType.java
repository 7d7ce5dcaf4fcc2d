// Stand-in for the billing platform: the ActivityType typelist.
package gw.pl.activity.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class ActivityType extends TypeKey {
  private static final TypeList<ActivityType> LIST = new TypeList<>(ActivityType.class, ActivityType::new, "general", "approval", "reminder");

  private ActivityType(String code) {
    super(code);
  }

  public static ActivityType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
