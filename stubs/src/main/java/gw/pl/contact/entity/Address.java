// Stand-in for the billing platform: the Address entity.
package gw.pl.contact.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.contact.entity.AddressCoreExt;
import gw.entity.IEntityPropertyInfo;
import gw.pl.geodata.zone.typekey.Country;
import gw.pl.geodata.zone.typekey.State;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public interface Address extends KeyableBean {
  EntityIntrinsicTypeReference<Address> TYPE = new EntityIntrinsicTypeReference<>(Address.class, AddressCoreExt.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ADDRESSLINE1_PROP = column("AddressLine1", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CITY_PROP = column("City", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> STATE_PROP = column("State", State.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POSTALCODE_PROP = column("PostalCode", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> COUNTRY_PROP = column("Country", Country.class);

  /** The address's line, city, state and postal code that are set, joined by commas. */
  default String getDisplayName() {
    return Stream.of(ADDRESSLINE1_PROP.get(), CITY_PROP.get(), STATE_PROP.get(), POSTALCODE_PROP.get()).map(this::getFieldValue)
        .filter(Objects::nonNull).map(String::valueOf).collect(Collectors.joining(", "));
  }
}
