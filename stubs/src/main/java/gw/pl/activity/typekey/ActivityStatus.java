// Stand-in for the billing platform: the ActivityStatus typelist.
package gw.pl.activity.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class ActivityStatus extends TypeKey {
  private static final TypeList<ActivityStatus> LIST = new TypeList<>(ActivityStatus.class, ActivityStatus::new, "open", "complete", "canceled", "skipped");

  private ActivityStatus(String code) {
    super(code);
  }

  public static ActivityStatus getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
