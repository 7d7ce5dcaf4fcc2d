// Stand-in for the billing platform: the AutoSync typelist.
package gw.pl.autosync.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class AutoSync extends TypeKey {
  private static final TypeList<AutoSync> LIST = new TypeList<>(AutoSync.class, AutoSync::new, "allow", "disallow");

  private AutoSync(String code) {
    super(code);
  }

  public static AutoSync getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
