/*
 * Checks the company and person builders: values given to a builder are kept, a default address,
 * tags and official IDs are added, and each unique address book UID differs from the others. The
 * second test checks on which side of a contact-to-contact link each related contact ends up, and
 * the third that a person builder refuses a single name.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gw.pl.contact.entity.Address;
import gw.pl.contact.entity.Company;
import gw.pl.contact.entity.Contact;
import gw.pl.contact.entity.ContactContact;
import gw.pl.contact.entity.ContactTag;
import gw.pl.contact.entity.OfficialID;
import gw.pl.contact.entity.Person;
import gw.pl.contact.typekey.ContactBidiRel;
import gw.pl.contact.typekey.ContactRel;
import gw.pl.contact.typekey.ContactTagType;
import gw.pl.contact.typekey.OfficialIDType;
import gw.pl.geodata.zone.typekey.State;
import gw.pl.persistence.core.Bundle;

import org.junit.Test;

public class ContactBuilderBaseTest {

  @Test
  public void personAndCompanyKeepWhatIsGivenAndGetDefaults() {
    // Both contacts are created in one new bundle.
    Bundle bundle = new Bundle();
    Company company = new CompanyBuilder().withCompanyName("Acme Corp").withWorkPhone("555-0100")
        .withTag(new ContactTagBuilder().withType(ContactTagType.getTypeKey("vendor")))
        .withUniqueAddressBookUID().create(bundle);
    Person person = new PersonBuilder().withFirstName("Ada").withLastName("Lovelace").withHomePhone("555-0101")
        .withOfficialID(OfficialIDType.getTypeKey("ssn"), "123-45-6789")
        .withContactTag(ContactTagType.getTypeKey("client"))
        .withUniqueAddressBookUID().create(bundle);

    assertEquals("Acme Corp", company.getFieldValue(Contact.NAME_PROP.get()));
    assertEquals("555-0100", company.getFieldValue(Contact.WORKPHONE_PROP.get()));
    assertEquals("Lovelace", person.getFieldValue(Person.LASTNAME_PROP.get()));
    assertEquals("555-0101", person.getFieldValue(Contact.HOMEPHONE_PROP.get()));
    // Neither builder was given an address, so both get the same default primary address.
    for (Contact contact : new Contact[] {company, person}) {
      Address address = contact.getPrimaryAddress();
      assertEquals("111 Address Lane Suite 1", address.getFieldValue(Address.ADDRESSLINE1_PROP.get()));
      assertSame(State.getTypeKey("CO"), address.getFieldValue(Address.STATE_PROP.get()));
      // The UID is expected as the text abuid followed by digits.
      assertTrue(((String) contact.getFieldValue(Contact.ADDRESSBOOKUID_PROP.get())).matches("abuid\\d+"));
    }
    assertNotEquals(company.getFieldValue(Contact.ADDRESSBOOKUID_PROP.get()), person.getFieldValue(Contact.ADDRESSBOOKUID_PROP.get()));

    OfficialID[] ids = (OfficialID[]) person.getFieldValue(Contact.OFFICIALIDS_PROP.get());
    assertEquals(1, ids.length);
    assertEquals("123-45-6789", ids[0].getFieldValue(OfficialID.OFFICIALIDVALUE_PROP.get()));
    // The official ID points back to the person it was added to.
    assertSame(person, ids[0].getFieldValue(OfficialID.CONTACT_PROP.get()));
    assertSame(ContactTagType.getTypeKey("client"), ((ContactTag[]) person.getFieldValue(Contact.TAGS_PROP.get()))[0].getFieldValue(ContactTag.TYPE_PROP.get()));
    assertSame(ContactTagType.getTypeKey("vendor"), ((ContactTag[]) company.getFieldValue(Contact.TAGS_PROP.get()))[0].getFieldValue(ContactTag.TYPE_PROP.get()));
  }

  @Test
  public void relatedContactsAreLinkedInTheAccessorsDirection() {
    Company employer = new CompanyBuilder().withCompanyName("Acme Corp").create();
    // The worker's link records the worker as source and the employer as related contact, with the
    // employer relationship, and is reached through the worker's target list.
    Person worker = new PersonBuilder().withRelatedContact(ContactBidiRel.getTypeKey("employer"), employer).create();
    // The employee side is stored the other way round: the link on the boss has the worker as
    // source and the boss as related contact, sits in the boss's source list, and the boss's
    // target list stays empty.
    Person boss = new PersonBuilder().withRelatedContact(ContactBidiRel.getTypeKey("employee"), worker).create();

    ContactContact employment = ((ContactContact[]) worker.getFieldValue(Contact.TARGETRELATEDCONTACTS_PROP.get()))[0];
    assertSame(ContactRel.getTypeKey("employer"), employment.getFieldValue(ContactContact.RELATIONSHIP_PROP.get()));
    assertSame(worker, employment.getFieldValue(ContactContact.SOURCECONTACT_PROP.get()));
    assertSame(employer, employment.getFieldValue(ContactContact.RELATEDCONTACT_PROP.get()));

    ContactContact reverse = ((ContactContact[]) boss.getFieldValue(Contact.SOURCERELATEDCONTACTS_PROP.get()))[0];
    assertSame(worker, reverse.getFieldValue(ContactContact.SOURCECONTACT_PROP.get()));
    assertSame(boss, reverse.getFieldValue(ContactContact.RELATEDCONTACT_PROP.get()));
    assertEquals(0, ((ContactContact[]) boss.getFieldValue(Contact.TARGETRELATEDCONTACTS_PROP.get())).length);
  }

  @Test(expected = UnsupportedOperationException.class)
  public void personHasNoSingleName() {
    // The single-name setter is refused for a person and throws as soon as it is called, before
    // any create.
    new PersonBuilder().withName("Ada Lovelace");
  }
}
