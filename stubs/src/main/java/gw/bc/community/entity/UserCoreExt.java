// Stand-in for the billing platform: the billing server's extension of the User entity, the view
// every user bean has.
package gw.bc.community.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import gw.entity.IEntityPropertyInfo;
import gw.pl.community.entity.User;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface UserCoreExt extends User {
  EntityPropertyInfoReference<IEntityPropertyInfo> AUTHORITYPROFILE_PROP = link("AuthorityProfile", AuthorityLimitProfile.class);

  void setAuthorityProfile(AuthorityLimitProfile authorityProfile);
}
