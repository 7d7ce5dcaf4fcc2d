/*
 * Checks that the finder for return premium plans sees only committed, active plans and, once
 * several are active, returns the plan built first. Two inactive plans are built: one expiring now
 * and one taking effect a year ahead. Two active plans go into their own bundles, and the bundles
 * are committed in a set order so each lookup sees a known set of plans.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.bc.invoice.entity.ReturnPremiumPlan;
import gw.pl.persistence.core.Bundle;

import org.junit.Test;

import java.util.Date;

public class ActivePlanFinderTest {

  @Test
  public void firstActivePlanByPlanOrderIsFoundOnceCommitted() {
    Date now = DateTimeUtil.getNow();
    Bundle inactive = new Bundle();
    new ReturnPremiumPlanBuilder().withExpirationDate(now).create(inactive);
    new ReturnPremiumPlanBuilder().withEffectiveDate(DateTimeUtil.addYears(now, 1)).create(inactive);
    Bundle first = new Bundle();
    ReturnPremiumPlan firstPlan = new ReturnPremiumPlanBuilder().create(first);
    Bundle second = new Bundle();
    ReturnPremiumPlan secondPlan = new ReturnPremiumPlanBuilder().create(second);

    inactive.commit();
    // Only the expired and the future plan are committed so far, so neither counts as active and
    // the lookup finds nothing.
    assertNull(ReturnPremiumPlan.finder.findFirstActivePlanByPlanOrder(ReturnPremiumPlan.TYPE.get()));
    second.commit();
    assertSame(secondPlan, ReturnPremiumPlan.finder.findFirstActivePlanByPlanOrder(ReturnPremiumPlan.TYPE.get()));
    // The first plan is committed after the second, yet it wins, so the result does not follow
    // commit order.
    first.commit();
    assertSame(firstPlan, ReturnPremiumPlan.finder.findFirstActivePlanByPlanOrder(ReturnPremiumPlan.TYPE.get()));
  }
}
