// Stand-in for the billing platform: the ContactRel typelist.
package gw.pl.contact.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class ContactRel extends TypeKey {
  private static final TypeList<ContactRel> LIST = new TypeList<>(ContactRel.class, ContactRel::new, "employer");

  private ContactRel(String code) {
    super(code);
  }

  public static ContactRel getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
