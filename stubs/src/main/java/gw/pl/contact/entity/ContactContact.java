// Stand-in for the billing platform: the ContactContact entity, a relationship between two contacts.
package gw.pl.contact.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.entity.IEntityPropertyInfo;
import gw.pl.contact.typekey.ContactRel;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface ContactContact extends KeyableBean {
  EntityIntrinsicTypeReference<ContactContact> TYPE = new EntityIntrinsicTypeReference<>(ContactContact.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> RELATIONSHIP_PROP = required("Relationship", ContactRel.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> SOURCECONTACT_PROP = link("SourceContact", Contact.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> RELATEDCONTACT_PROP = link("RelatedContact", Contact.class);
}
