// Stand-in for the billing platform: the CollectionAgency entity.
package gw.bc.delinquency.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface CollectionAgency extends KeyableBean {
  EntityIntrinsicTypeReference<CollectionAgency> TYPE = new EntityIntrinsicTypeReference<>(CollectionAgency.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> NAME_PROP = required("Name", String.class);

  String getName();
}
