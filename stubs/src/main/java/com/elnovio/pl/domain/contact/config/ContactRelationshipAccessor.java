// Stand-in for the billing platform: how a two-way relationship is stored: as which relationship,
// and whether the contact it is set on is the source (forward) or the related contact.
package com.elnovio.pl.domain.contact.config;

import gw.pl.contact.typekey.ContactRel;

public class ContactRelationshipAccessor {
  private final ContactRel _contactRel;
  private final boolean _forward;

  ContactRelationshipAccessor(ContactRel contactRel, boolean forward) {
    _contactRel = contactRel;
    _forward = forward;
  }

  public ContactRel getContactRel() {
    return _contactRel;
  }

  public boolean isForward() {
    return _forward;
  }
}
