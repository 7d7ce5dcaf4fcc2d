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

public interface Address extends KeyableBean {
  EntityIntrinsicTypeReference<Address> TYPE = new EntityIntrinsicTypeReference<>(Address.class, AddressCoreExt.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ADDRESSLINE1_PROP = column("AddressLine1", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CITY_PROP = column("City", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> STATE_PROP = column("State", State.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POSTALCODE_PROP = column("PostalCode", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> COUNTRY_PROP = column("Country", Country.class);
}
