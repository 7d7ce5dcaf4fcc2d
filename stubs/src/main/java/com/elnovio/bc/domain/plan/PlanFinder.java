// Stand-in for the billing platform: finds plans among the committed ones.
package com.elnovio.bc.domain.plan;

import com.elnovio.pl.system.database.impl.EntityStore;
import com.elnovio.pl.system.util.DateTimeUtil;

import gw.bc.plan.entity.Plan;
import gw.entity.IEntityType;

import java.util.Comparator;
import java.util.Date;

public class PlanFinder {
  /**
   * @return the committed plan of the type that is active now (effective, not expired) with the
   *         lowest plan order, or null where there is none
   */
  public Plan findFirstActivePlanByPlanOrder(IEntityType type) {
    Date now = DateTimeUtil.getNow();
    return EntityStore.find(type).stream()
        .map(Plan.class::cast)
        .filter(plan -> isActive(plan, now))
        .min(Comparator.comparing((Plan plan) -> (Integer) plan.getFieldValue(Plan.PLANORDER_PROP.get()),
            Comparator.nullsLast(Comparator.naturalOrder())))
        .orElse(null);
  }

  /** Whether the plan is in effect at the time: effective, and not yet expired. */
  public static boolean isActive(Plan plan, Date now) {
    Date effective = (Date) plan.getFieldValue(Plan.EFFECTIVEDATE_PROP.get());
    Date expiration = (Date) plan.getFieldValue(Plan.EXPIRATIONDATE_PROP.get());
    return effective != null && !effective.after(now) && (expiration == null || expiration.after(now));
  }
}
