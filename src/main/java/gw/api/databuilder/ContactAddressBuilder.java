package gw.api.databuilder;

import gw.api.databuilder.populator.BeanPopulator;
import gw.pl.contact.entity.ContactAddress;

/**
 * Builds a further address of a contact.
 */
public class ContactAddressBuilder extends DataBuilder<ContactAddress, ContactAddressBuilder> {
  public ContactAddressBuilder() {
    super(ContactAddress.TYPE.get());
  }

  /** The address is built in the contact address's bundle. */
  public ContactAddressBuilder withAddress(final AddressBuilder addressBuilder) {
    addPopulator(ContactAddress.ADDRESS_PROP.get(), new BeanPopulator<ContactAddress>() {
      @Override
      public void execute(ContactAddress contactAddress) {
        contactAddress.setAddress(addressBuilder.create(contactAddress.getBundle()));
      }
    });
    return this;
  }
}
