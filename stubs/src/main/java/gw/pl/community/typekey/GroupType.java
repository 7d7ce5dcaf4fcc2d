// Stand-in for the billing platform: the GroupType typelist.
package gw.pl.community.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class GroupType extends TypeKey {
  private static final TypeList<GroupType> LIST = new TypeList<>(GroupType.class, GroupType::new, "general");

  private GroupType(String code) {
    super(code);
  }

  public static GroupType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
