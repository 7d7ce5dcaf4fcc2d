// Stand-in for the billing platform: the AssignmentStatus typelist.
package gw.pl.community.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class AssignmentStatus extends TypeKey {
  private static final TypeList<AssignmentStatus> LIST = new TypeList<>(AssignmentStatus.class, AssignmentStatus::new, "assigned");

  public static final TypeKeyReference<AssignmentStatus> TC_ASSIGNED = LIST.ref("assigned");

  private AssignmentStatus(String code) {
    super(code);
  }

  public static AssignmentStatus getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
