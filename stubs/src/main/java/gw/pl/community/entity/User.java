// Stand-in for the billing platform: a user, who signs in with a credential and belongs to groups.
package gw.pl.community.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.api.assignment.Assignee;
import gw.bc.community.entity.UserCoreExt;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface User extends KeyableBean, Assignee {
  EntityIntrinsicTypeReference<User> TYPE = new EntityIntrinsicTypeReference<>(User.class, UserCoreExt.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CREDENTIAL_PROP = link("Credential", Credential.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> GROUPUSERS_PROP = array("GroupUsers", GroupUser.class, "User");

  void setCredential(Credential credential);

  GroupUser[] getGroupUsers();
}
