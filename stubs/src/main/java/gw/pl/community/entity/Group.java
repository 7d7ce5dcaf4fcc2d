// Stand-in for the billing platform: a group of users.
package gw.pl.community.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.api.assignment.Assignee;
import gw.bc.community.entity.GroupCoreExt;
import gw.entity.IEntityPropertyInfo;
import gw.pl.community.typekey.GroupType;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface Group extends KeyableBean, Assignee {
  EntityIntrinsicTypeReference<Group> TYPE = new EntityIntrinsicTypeReference<>(Group.class, GroupCoreExt.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> GROUPTYPE_PROP = column("GroupType", GroupType.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> USERS_PROP = array("Users", GroupUser.class, "Group");

  GroupUser[] getUsers();
}
