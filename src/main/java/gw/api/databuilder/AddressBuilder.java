/*
 * Builds AddressCoreExt beans on top of AddressBuilderBase. It adds an address type, an
 * address-book UID, and overloads that turn plain state and country code strings into typekeys
 * before passing them to the base builder's typed methods.
 */
package gw.api.databuilder;

import com.elnovio.pl.domain.contact.AddressBuilderBase;

import gw.bc.contact.entity.AddressCoreExt;
import gw.pl.contact.typekey.AddressType;
import gw.pl.geodata.zone.typekey.Country;
import gw.pl.geodata.zone.typekey.State;

public class AddressBuilder extends AddressBuilderBase<AddressCoreExt, AddressBuilder> {

  public AddressBuilder withAddressType(AddressType addressType) {
    set(AddressCoreExt.ADDRESSTYPE_PROP.get(), addressType);
    return this;
  }

  public AddressBuilder withDefaults() {
    withAddressLine1("111 Address Lane Suite 1");
    withState("CO");
    withCity("City");
    withPostalCode("12345");
    return this;
  }

  /**
   * The code is looked up with State.getTypeKey. The cast narrows the base overload's return type
   * back to this builder.
   */
  public AddressBuilder withState(String stateCode) {
    return (AddressBuilder) withState(State.getTypeKey(stateCode));
  }

  public AddressBuilder withCountry(String country) {
    return (AddressBuilder) withCountry(Country.getTypeKey(country));
  }

  public AddressBuilder withAddressBookUID(String uid) {
    set(AddressCoreExt.ADDRESSBOOKUID_PROP.get(), uid);
    return this;
  }

  /**
   * Takes the next ID from the shared UniqueKeyGenerator on each call.
   */
  public AddressBuilder withUniqueAddressBookUID() {
    return withAddressBookUID(UniqueKeyGenerator.get().nextID());
  }


}
