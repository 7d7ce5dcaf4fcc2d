// Stand-in for the billing platform: the LOBCode typelist.
package gw.bc.account.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class LOBCode extends TypeKey {
  private static final TypeList<LOBCode> LIST = new TypeList<>(LOBCode.class, LOBCode::new, "PersonalAuto", "WorkersComp", "BusinessAuto", "CommercialProperty");

  private LOBCode(String code) {
    super(code);
  }

  public static LOBCode getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
