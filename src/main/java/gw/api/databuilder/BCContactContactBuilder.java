/*
 * Sets the relationship and one endpoint of a ContactContact test entity.
 */
package gw.api.databuilder;

import gw.pl.contact.entity.Contact;
import gw.pl.contact.entity.ContactContact;
import gw.pl.contact.typekey.ContactRel;

public class BCContactContactBuilder extends ContactContactBuilder {
  
  /**
   * Both setters write RELATIONSHIP, so when both are called the later relationship wins. The base
   * return type hides this class's methods from further chained calls.
   */
  public ContactContactBuilder withSrcContact(ContactRel relationship, Contact contact) {
    set(ContactContact.RELATIONSHIP_PROP.get(), relationship);
    set(ContactContact.SOURCECONTACT_PROP.get(), contact);
    return this;
  }
  
  public ContactContactBuilder withTargetContact(ContactRel relationship, Contact contact) {
    set(ContactContact.RELATIONSHIP_PROP.get(), relationship);
    set(ContactContact.RELATEDCONTACT_PROP.get(), contact);
    return this;
  }

}
