// Stand-in for the billing platform: the ProducerContact entity, a contact of a producer in its roles.
package gw.bc.producer.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.bc.util.BCEntities;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.producer.typekey.ProducerRole;
import gw.entity.IEntityPropertyInfo;
import gw.pl.contact.entity.Contact;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface ProducerContact extends KeyableBean {
  EntityIntrinsicTypeReference<ProducerContact> TYPE = new EntityIntrinsicTypeReference<>(ProducerContact.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CONTACT_PROP = link("Contact", Contact.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCER_PROP = link("Producer", Producer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ROLES_PROP = array("Roles", ProducerContactRole.class, "ProducerContact");

  void setContact(Contact contact);

  ProducerContactRole[] getRoles();

  void addToRoles(ProducerContactRole role);

  /** @return the contact's entry for the role, or null */
  default ProducerContactRole getRole(ProducerRole role) {
    for (ProducerContactRole entry : getRoles()) {
      if (entry.getRole() == role) {
        return entry;
      }
    }
    return null;
  }

  default void addToProducerRoles(ProducerRole role) {
    ProducerContactRole entry = BCEntities.create(ProducerContactRole.TYPE, getBundle());
    entry.setRole(role);
    addToRoles(entry);
  }
}
