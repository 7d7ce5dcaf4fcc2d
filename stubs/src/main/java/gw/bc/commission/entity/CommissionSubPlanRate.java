// Stand-in for the billing platform: a sub plan's commission rate for a role.
package gw.bc.commission.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.typekey.PolicyRole;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.math.BigDecimal;

public interface CommissionSubPlanRate extends KeyableBean {
  EntityIntrinsicTypeReference<CommissionSubPlanRate> TYPE = new EntityIntrinsicTypeReference<>(CommissionSubPlanRate.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ROLE_PROP = column("Role", PolicyRole.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> RATE_PROP = column("Rate", BigDecimal.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> COMMISSIONSUBPLAN_PROP = link("CommissionSubPlan", CommissionSubPlan.class);
}
