// Stand-in for the billing platform: the root of the entities, with the columns every one has.
package gw.pl.persistence.core.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.sequence;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface KeyableBean extends Bean {
  EntityPropertyInfoReference<IEntityPropertyInfo> ID_PROP = sequence("ID", Key.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PUBLICID_PROP = required("PublicID", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CREATETIME_PROP = required("CreateTime", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> BEANVERSION_PROP = required("BeanVersion", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> RETIRED_PROP = required("Retired", Long.class, 0L);

  String getPublicID();

  void setPublicID(String publicID);
}
