// Stand-in for the billing platform: commission plan lookups.
package gw.api.web.plan.commission;

import com.elnovio.bc.domain.plan.PlanFinder;
import com.elnovio.pl.system.database.impl.QueryImpl;
import com.elnovio.pl.system.util.DateTimeUtil;

import gw.bc.commission.entity.CommissionPlan;

import java.util.Date;

public class CommissionPlanUtil {
  /** @return the committed plan of that name that is in effect now, or null */
  public static CommissionPlan getActiveCommissionPlan(String name) {
    QueryImpl<CommissionPlan> query = new QueryImpl<>(CommissionPlan.TYPE.get());
    query.getPrimaryTableObject().getRestriction().compareEquals(CommissionPlan.NAME_PROP.get(), name, false);
    Date now = DateTimeUtil.getNow();
    for (CommissionPlan plan : query.getProcessor()) {
      if (PlanFinder.isActive(plan, now)) {
        return plan;
      }
    }
    return null;
  }
}
