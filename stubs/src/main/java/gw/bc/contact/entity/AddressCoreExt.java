// Stand-in for the billing platform: the billing server's extension of the Address entity.
package gw.bc.contact.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;

import gw.entity.IEntityPropertyInfo;
import gw.pl.contact.entity.Address;
import gw.pl.contact.typekey.AddressType;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface AddressCoreExt extends Address {
  EntityPropertyInfoReference<IEntityPropertyInfo> ADDRESSBOOKUID_PROP = column("AddressBookUID", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ADDRESSTYPE_PROP = column("AddressType", AddressType.class);
}
