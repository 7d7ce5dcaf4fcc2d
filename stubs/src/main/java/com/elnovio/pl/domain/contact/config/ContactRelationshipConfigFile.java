// Stand-in for the billing platform: the configured contact relationships. An employer is stored
// forward as "employer", an employee as the reverse of it.
package com.elnovio.pl.domain.contact.config;

import gw.pl.contact.typekey.ContactBidiRel;
import gw.pl.contact.typekey.ContactRel;

public class ContactRelationshipConfigFile {
  public ContactRelationshipAccessor getAccessor(ContactBidiRel relationship) {
    switch (relationship.getCode()) {
      case "employer":
        return new ContactRelationshipAccessor(ContactRel.getTypeKey("employer"), true);
      case "employee":
        return new ContactRelationshipAccessor(ContactRel.getTypeKey("employer"), false);
      default:
        throw new IllegalArgumentException("No relationship configured for " + relationship);
    }
  }
}
