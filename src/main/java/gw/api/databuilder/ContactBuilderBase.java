/*
 * Shared fluent setters for contact entities. The builder is parameterized by entity type T and
 * concrete builder type B, so each method returns the subclass for chaining. The constructor
 * registers a default-address populator, so every contact builder starts with one before any
 * subclass or caller settings. Scalar fields go through set, child collections (official IDs,
 * addresses, tags, related contacts) go through addArrayElement with nested builders, and work
 * that needs the created contact goes through BeanPopulators.
 */
package gw.api.databuilder;

import com.elnovio.pl.domain.contact.config.ContactRelationshipAccessor;
import com.elnovio.pl.system.dependency.PLDependencies;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.contact.entity.AddressCoreExt;
import gw.entity.IEntityType;
import gw.lang.reflect.IPropertyInfo;
import gw.pl.autosync.typekey.AutoSync;
import gw.pl.contact.entity.Address;
import gw.pl.contact.entity.Contact;
import gw.pl.contact.entity.ContactTag;
import gw.pl.contact.typekey.ContactBidiRel;
import gw.pl.contact.typekey.ContactRel;
import gw.pl.contact.typekey.ContactTagType;
import gw.pl.contact.typekey.OfficialIDType;
import gw.pl.contact.typekey.PrimaryPhoneType;
import gw.pl.contact.typekey.TaxStatus;
import gw.pl.currency.typekey.Currency;
import gw.pl.geodata.phone.typekey.PhoneCountryCode;

import java.math.BigDecimal;

/**
 * Base class for contact builders such as CompanyBuilder
 */
public abstract class ContactBuilderBase<T extends Contact, B extends ContactBuilderBase<T, B>> extends BCDataBuilder<T, B> {

  /**
   * Static, so one sequence with the abuid prefix is shared by all contact builders in the JVM.
   */
  private static final SequentialStringGenerator ADDRESS_BOOK_UID_GENERATOR = SequentialStringGenerator.withPrefix("abuid");

  public ContactBuilderBase(IEntityType type) {
    super(type);
    // Runs for every subclass, and nothing here removes this populator when a caller later sets an
    // address through withAddress or withPrimaryAddress.
    withDefaultAddress();
  }

  /**
   * Each call adds one more populator. That populator creates an address with AddressBuilder
   * defaults in the contact's bundle and sets it as the primary address.
   */
  public B withDefaultAddress() {
    addPopulator(new BeanPopulator<Contact>() {
      public void execute(Contact bean) {
        bean.setPrimaryAddress(new AddressBuilder().withDefaults().create(bean.getBundle()));
      }
    });
    return (B) this;
  }

  /**
   * Builds the tag inside a populator in the contact's bundle and adds it straight to the contact,
   * unlike withTag, which adds a nested builder to the tags array.
   */
  public B withContactTag(final ContactTagType contactTagType) {
    addPopulator(new BeanPopulator<Contact>() {
      public void execute(Contact contact) {
        ContactTag contactTag = new ContactTagBuilder()
            .withType(contactTagType)
            .create(contact.getBundle());
        contact.addToTags(contactTag);
      }
    });
    return (B) this;
  }

  public B withName(String name) {
    set(Contact.NAME_PROP.get(), name);
    return (B) this;
  }

  public B withAddress(AddressCoreExt address) {
    set(Contact.PRIMARYADDRESS_PROP.get(), address);
    return (B) this;
  }

  public B withEmailAddress1(String emailAddress) {
    set(Contact.EMAILADDRESS1_PROP.get(), emailAddress);
    return (B) this;
  }

  public B withEmailAddress2(String emailAddress) {
    set(Contact.EMAILADDRESS2_PROP.get(), emailAddress);
    return (B) this;
  }

  public B withWorkPhone(String phoneNumber) {
    set(Contact.WORKPHONE_PROP.get(), phoneNumber);
    return (B) this;
  }

  public B withWorkPhoneCountryCode(PhoneCountryCode code) {
    set(Contact.WORKPHONECOUNTRY_PROP.get(), code);
    return (B) this;
  }

  public B withWorkPhoneExtension(String extension) {
    set(Contact.WORKPHONEEXTENSION_PROP.get(), extension);
    return (B) this;
  }

  public B withHomePhone(String phoneNumber) {
    set(Contact.HOMEPHONE_PROP.get(), phoneNumber);
    return (B) this;
  }

  public B withHomePhoneCountryCode(PhoneCountryCode code) {
    set(Contact.HOMEPHONECOUNTRY_PROP.get(), code);
    return (B) this;
  }

  public B withHomePhoneExtension(String extension) {
    set(Contact.HOMEPHONEEXTENSION_PROP.get(), extension);
    return (B) this;
  }

  /**
   * Wraps the type and value in an OfficialIDBuilder and delegates to the builder overload.
   */
  public B withOfficialID(OfficialIDType type, String value) {
    withOfficialID(new OfficialIDBuilder().withType(type).withValue(value));
    return (B) this;
  }

  public B withOfficialID(OfficialIDBuilder officialIDBuilder) {
    addArrayElement(Contact.OFFICIALIDS_PROP.get(), officialIDBuilder);
    return (B) this;
  }

  public B withAddressBookUID(String uid) {
    set(Contact.ADDRESSBOOKUID_PROP.get(), uid);
    return (B) this;
  }

  /**
   * Wraps the address builder in a ContactAddressBuilder, so the address is added to
   * ContactAddresses rather than set as the primary address.
   */
  public B withContactAddress(AddressBuilder addrBuilder) {
    addArrayElement(Contact.CONTACTADDRESSES_PROP.get(), new ContactAddressBuilder().withAddress(addrBuilder));
    return (B) this;
  }

  public B withTaxID(String taxID) {
    set(Contact.TAXID_PROP.get(), taxID);
    return (B) this;
  }

  public B withTaxStatus(TaxStatus taxStatus) {
    set(Contact.TAXSTATUS_PROP.get(), taxStatus);
    return (B) this;
  }

  public B withTag(final ContactTagBuilder contactTagBuilder) {
    addArrayElement(Contact.TAGS_PROP.get(), contactTagBuilder);
    return self();
  }

  /**
   * Removes the tags property's populator, then adds one nested tag builder per type. An empty
   * array performs only the removal, and a null array throws NullPointerException in the loop.
   */
  public B withTags(final ContactTagType[] tagTypes) {
    IPropertyInfo tagsProperty = Contact.TAGS_PROP.get();
    removePopulator(tagsProperty);
    for (ContactTagType tagType : tagTypes) {
      withTag(new ContactTagBuilder().withType(tagType));
    }
    return self();
  }

  /**
   * Hands the shared generator object itself to set instead of a string value.
   */
  public B withUniqueAddressBookUID() {
    set(Contact.ADDRESSBOOKUID_PROP.get(), ADDRESS_BOOK_UID_GENERATOR);
    return (B) this;
  }

  public B withWithholdingRate(BigDecimal withholdingRate){
    set(Contact.WITHHOLDINGRATE_PROP.get(), withholdingRate);
    return (B) this;
  }

  public B withFax(String fax) {
    set(Contact.FAXPHONE_PROP.get(), fax);
    return (B) this;
  }

  public B withFaxCountryCode(PhoneCountryCode code) {
    set(Contact.FAXPHONECOUNTRY_PROP.get(), code);
    return (B) this;
  }

  public B withFaxPhoneExtension(String extension) {
    set(Contact.FAXPHONEEXTENSION_PROP.get(), extension);
    return (B) this;
  }

  public B withNotes(String notes) {
    set(Contact.NOTES_PROP.get(), notes);
    return (B) this;
  }

  public B withPreferred(boolean preferred) {
    set(Contact.PREFERRED_PROP.get(), preferred);
    return (B) this;
  }

  public B withPreferredCurrency(Currency preferredCurrency) {
    set(Contact.PREFERREDCURRENCY_PROP.get(), preferredCurrency);
    return (B) this;
  }

  public B withPrimaryPhone(PrimaryPhoneType primaryPhone) {
    set(Contact.PRIMARYPHONE_PROP.get(), primaryPhone);
    return (B) this;
  }

  public B withPrimaryAddress(Address primaryAddress) {
    set(Contact.PRIMARYADDRESS_PROP.get(), primaryAddress);
    return (B) this;
  }

  public B withAutoSync(AutoSync autoSync) {
    set(Contact.AUTOSYNC_PROP.get(), autoSync);
    return (B) this;
  }

  /**
   * Resolves the relationship's accessor from the contact configuration at call time, not at
   * creation. A forward accessor puts the contact in TargetRelatedContacts as the target;
   * otherwise it goes in SourceRelatedContacts as the source. Both cases use the accessor's
   * ContactRel.
   */
  public B withRelatedContact(ContactBidiRel relationship, Contact contact) {
    ContactRelationshipAccessor accessor = PLDependencies.getContactConfiguration().getContactRelationshipConfigFile().getAccessor(relationship);
    ContactRel rel = accessor.getContactRel();

    if (accessor.isForward()) {
      addArrayElement(Contact.TARGETRELATEDCONTACTS_PROP.get(), new BCContactContactBuilder().withTargetContact(rel, contact));
    } else {
      addArrayElement(Contact.SOURCERELATEDCONTACTS_PROP.get(), new BCContactContactBuilder().withSrcContact(rel, contact));
    }
    return (B) this;
  }

}
