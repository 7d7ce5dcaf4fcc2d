// Stand-in for the billing platform: the ContactTagType typelist.
package gw.pl.contact.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class ContactTagType extends TypeKey {
  private static final TypeList<ContactTagType> LIST = new TypeList<>(ContactTagType.class, ContactTagType::new, "client", "vendor");

  private ContactTagType(String code) {
    super(code);
  }

  public static ContactTagType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
