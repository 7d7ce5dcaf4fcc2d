// Stand-in for the billing platform: the OfficialIDType typelist.
package gw.pl.contact.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class OfficialIDType extends TypeKey {
  private static final TypeList<OfficialIDType> LIST = new TypeList<>(OfficialIDType.class, OfficialIDType::new, "ssn", "fein");

  private OfficialIDType(String code) {
    super(code);
  }

  public static OfficialIDType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
