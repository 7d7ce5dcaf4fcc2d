// Stand-in for the billing platform: a sub plan's commission rate for a role on charges of one pattern.
package gw.bc.commission.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.typekey.PolicyRole;
import gw.bc.accounting.config.entity.ChargePattern;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.math.BigDecimal;

public interface CommissionSubPlanChargePatternRate extends KeyableBean {
  EntityIntrinsicTypeReference<CommissionSubPlanChargePatternRate> TYPE = new EntityIntrinsicTypeReference<>(CommissionSubPlanChargePatternRate.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ROLE_PROP = column("Role", PolicyRole.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> RATE_PROP = column("Rate", BigDecimal.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CHARGEPATTERN_PROP = link("ChargePattern", ChargePattern.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> COMMISSIONSUBPLAN_PROP = link("CommissionSubPlan", CommissionSubPlan.class);
}
