// Stand-in for the billing platform: the GenderType typelist.
package gw.pl.community.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class GenderType extends TypeKey {
  private static final TypeList<GenderType> LIST = new TypeList<>(GenderType.class, GenderType::new, "F", "M");

  private GenderType(String code) {
    super(code);
  }

  public static GenderType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
