// Stand-in for the billing platform: the CommissionPlan entity. A plan is made with its default
// sub plan; conditional sub plans come before it in sub plan order.
package gw.bc.commission.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;

import com.elnovio.bc.domain.commission.impl.CommissionPlanImpl;
import com.elnovio.bc.util.BCEntities;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.plan.entity.Plan;
import gw.bc.producer.typekey.ProducerTier;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.HashMap;
import java.util.Map;

public interface CommissionPlan extends Plan, InCurrencySilo {
  EntityIntrinsicTypeReference<CommissionPlan> TYPE = new EntityIntrinsicTypeReference<>(CommissionPlan.class, CommissionPlanImpl.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> SUBPLANS_PROP = array("SubPlans", CommissionSubPlan.class, "CommissionPlan");
  EntityPropertyInfoReference<IEntityPropertyInfo> ALLOWEDTIERS_PROP = column("AllowedTiers", Map.class);

  CommissionSubPlan[] getSubPlans();

  default CommissionSubPlan getDefaultSubPlan() {
    for (CommissionSubPlan subPlan : getSubPlans()) {
      if (subPlan instanceof DefaultCmsnSubPlan) {
        return subPlan;
      }
    }
    DefaultCmsnSubPlan subPlan = BCEntities.create(DefaultCmsnSubPlan.TYPE, getCurrency(), getBundle());
    subPlan.setFieldValue(CommissionSubPlan.SUBPLANORDER_PROP.get(), 0);
    subPlan.setFieldValue(CommissionSubPlan.COMMISSIONPLAN_PROP.get(), this);
    return subPlan;
  }

  /** Whether producers of the tier may use the plan. */
  default void setAllowedTier(ProducerTier tier, Boolean allowed) {
    Map<ProducerTier, Boolean> tiers = (Map<ProducerTier, Boolean>) getFieldValue(ALLOWEDTIERS_PROP.get());
    if (tiers == null) {
      tiers = new HashMap<>();
      setFieldValue(ALLOWEDTIERS_PROP.get(), tiers);
    }
    tiers.put(tier, allowed);
  }
}
