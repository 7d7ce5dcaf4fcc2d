// Stand-in for the billing platform: a set of authority limits a user may be given.
package gw.bc.community.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface AuthorityLimitProfile extends KeyableBean {
  EntityIntrinsicTypeReference<AuthorityLimitProfile> TYPE = new EntityIntrinsicTypeReference<>(AuthorityLimitProfile.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> LIMITS_PROP = array("Limits", AuthorityLimit.class, "AuthorityLimitProfile");

  void addToLimits(AuthorityLimit limit);
}
