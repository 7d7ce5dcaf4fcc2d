/*
 * Builds a ContactTag; withType stores the tag type as a property populator, which a later
 * withType call replaces.
 */
package gw.api.databuilder;

import gw.pl.contact.entity.ContactTag;
import gw.pl.contact.typekey.ContactTagType;

/**
 * Builds a tag of a contact.
 */
public class ContactTagBuilder extends DataBuilder<ContactTag, ContactTagBuilder> {
  public ContactTagBuilder() {
    super(ContactTag.TYPE.get());
  }

  public ContactTagBuilder withType(ContactTagType type) {
    set(ContactTag.TYPE_PROP.get(), type);
    return this;
  }
}
