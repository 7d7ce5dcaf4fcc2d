// Stand-in for the billing platform: the user name and password a user signs in with.
package gw.pl.community.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface Credential extends KeyableBean {
  EntityIntrinsicTypeReference<Credential> TYPE = new EntityIntrinsicTypeReference<>(Credential.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> USERNAME_PROP = required("UserName", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PASSWORD_PROP = column("Password", String.class);
}
