// Stand-in for the billing platform: a role of a producer contact.
package gw.bc.producer.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.producer.typekey.ProducerRole;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface ProducerContactRole extends KeyableBean {
  EntityIntrinsicTypeReference<ProducerContactRole> TYPE = new EntityIntrinsicTypeReference<>(ProducerContactRole.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ROLE_PROP = required("Role", ProducerRole.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCERCONTACT_PROP = link("ProducerContact", ProducerContact.class);

  ProducerRole getRole();

  void setRole(ProducerRole role);
}
