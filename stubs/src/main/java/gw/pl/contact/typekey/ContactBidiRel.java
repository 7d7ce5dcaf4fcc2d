// Stand-in for the billing platform: the ContactBidiRel typelist.
package gw.pl.contact.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class ContactBidiRel extends TypeKey {
  private static final TypeList<ContactBidiRel> LIST = new TypeList<>(ContactBidiRel.class, ContactBidiRel::new, "employer", "employee");

  private ContactBidiRel(String code) {
    super(code);
  }

  public static ContactBidiRel getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
