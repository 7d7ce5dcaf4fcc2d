// Stand-in for the billing platform: the ContactAddress entity, a further address of a contact.
package gw.pl.contact.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface ContactAddress extends KeyableBean {
  EntityIntrinsicTypeReference<ContactAddress> TYPE = new EntityIntrinsicTypeReference<>(ContactAddress.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ADDRESS_PROP = link("Address", Address.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CONTACT_PROP = link("Contact", Contact.class);

  void setAddress(Address address);
}
