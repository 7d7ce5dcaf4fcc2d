// Stand-in for the billing platform: the AddressType typelist.
package gw.pl.contact.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class AddressType extends TypeKey {
  private static final TypeList<AddressType> LIST = new TypeList<>(AddressType.class, AddressType::new, "business", "home");

  private AddressType(String code) {
    super(code);
  }

  public static AddressType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
