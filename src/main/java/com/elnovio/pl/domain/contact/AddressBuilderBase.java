/*
 * Sets an Address's first line, city, postal code, state and country. Each call stores a populator
 * keyed by its property, so repeating a call overwrites the earlier value instead of adding
 * another.
 */
package com.elnovio.pl.domain.contact;

import gw.api.databuilder.DataBuilder;
import gw.pl.contact.entity.Address;
import gw.pl.geodata.zone.typekey.Country;
import gw.pl.geodata.zone.typekey.State;

/**
 * The base of the address builders.
 */
public class AddressBuilderBase<T extends Address, U extends AddressBuilderBase<T, U>> extends DataBuilder<T, U> {
  public AddressBuilderBase() {
    super(Address.TYPE.get());
  }

  public U withAddressLine1(String addressLine1) {
    set(Address.ADDRESSLINE1_PROP.get(), addressLine1);
    return self();
  }

  public U withCity(String city) {
    set(Address.CITY_PROP.get(), city);
    return self();
  }

  public U withPostalCode(String postalCode) {
    set(Address.POSTALCODE_PROP.get(), postalCode);
    return self();
  }

  /**
   * Returns the base type rather than U, so call a subclass's own methods earlier in the chain
   * than withState or withCountry.
   */
  public AddressBuilderBase<T, U> withState(State state) {
    set(Address.STATE_PROP.get(), state);
    return this;
  }

  public AddressBuilderBase<T, U> withCountry(Country country) {
    set(Address.COUNTRY_PROP.get(), country);
    return this;
  }
}
