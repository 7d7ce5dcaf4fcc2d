// Stand-in for the billing platform: the ContactTag entity.
package gw.pl.contact.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.entity.IEntityPropertyInfo;
import gw.pl.contact.typekey.ContactTagType;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface ContactTag extends KeyableBean {
  EntityIntrinsicTypeReference<ContactTag> TYPE = new EntityIntrinsicTypeReference<>(ContactTag.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TYPE_PROP = required("Type", ContactTagType.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CONTACT_PROP = link("Contact", Contact.class);
}
