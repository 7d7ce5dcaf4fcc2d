// Stand-in for the billing platform: the PrimaryPhoneType typelist.
package gw.pl.contact.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class PrimaryPhoneType extends TypeKey {
  private static final TypeList<PrimaryPhoneType> LIST = new TypeList<>(PrimaryPhoneType.class, PrimaryPhoneType::new, "work", "home", "mobile");

  private PrimaryPhoneType(String code) {
    super(code);
  }

  public static PrimaryPhoneType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
