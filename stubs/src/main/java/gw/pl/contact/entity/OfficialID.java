// Stand-in for the billing platform: the OfficialID entity, an id a government gave a contact.
package gw.pl.contact.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.entity.IEntityPropertyInfo;
import gw.pl.contact.typekey.OfficialIDType;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface OfficialID extends KeyableBean {
  EntityIntrinsicTypeReference<OfficialID> TYPE = new EntityIntrinsicTypeReference<>(OfficialID.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> OFFICIALIDTYPE_PROP = column("OfficialIDType", OfficialIDType.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> OFFICIALIDVALUE_PROP = column("OfficialIDValue", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CONTACT_PROP = link("Contact", Contact.class);
}
