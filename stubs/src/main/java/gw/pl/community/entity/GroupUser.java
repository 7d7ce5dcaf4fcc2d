// Stand-in for the billing platform: a user's membership of a group.
package gw.pl.community.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface GroupUser extends KeyableBean {
  EntityIntrinsicTypeReference<GroupUser> TYPE = new EntityIntrinsicTypeReference<>(GroupUser.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> GROUP_PROP = link("Group", Group.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> USER_PROP = link("User", User.class);

  Group getGroup();

  User getUser();
}
