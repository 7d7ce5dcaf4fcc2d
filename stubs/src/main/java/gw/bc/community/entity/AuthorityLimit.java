// Stand-in for the billing platform: the most a user may do of one kind, such as write off.
package gw.bc.community.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.community.typekey.AuthorityLimitType;
import gw.entity.IEntityPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface AuthorityLimit extends KeyableBean {
  EntityIntrinsicTypeReference<AuthorityLimit> TYPE = new EntityIntrinsicTypeReference<>(AuthorityLimit.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> AUTHORITYLIMITPROFILE_PROP = link("AuthorityLimitProfile", AuthorityLimitProfile.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> LIMITTYPE_PROP = column("LimitType", AuthorityLimitType.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> LIMITAMOUNT_PROP = money("LimitAmount");

  void setLimitType(AuthorityLimitType limitType);

  void setLimitAmount(MonetaryAmount limitAmount);
}
