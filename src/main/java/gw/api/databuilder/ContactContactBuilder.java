package gw.api.databuilder;

import gw.pl.contact.entity.ContactContact;

/**
 * Builds a relationship between two contacts.
 */
public class ContactContactBuilder extends DataBuilder<ContactContact, ContactContactBuilder> {
  public ContactContactBuilder() {
    super(ContactContact.TYPE.get());
  }
}
