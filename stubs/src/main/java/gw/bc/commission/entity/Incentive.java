// Stand-in for the billing platform: the common part of a sub plan's commission incentives.
package gw.bc.commission.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface Incentive extends KeyableBean {
  EntityPropertyInfoReference<IEntityPropertyInfo> COMMISSIONSUBPLAN_PROP = link("CommissionSubPlan", CommissionSubPlan.class);
}
