/*
 * Fluent builder for CommissionSubPlanRate entities. Each method stores one property through the
 * inherited set and returns the builder for chaining. CondCmsnSubPlanBuilder.withRate builds one
 * of these per role inside a populator and passes the plan under construction to
 * onCommissionSubPlan.
 */
package gw.api.databuilder;

import gw.bc.account.typekey.PolicyRole;
import gw.bc.commission.entity.CommissionSubPlan;
import gw.bc.commission.entity.CommissionSubPlanRate;

import java.math.BigDecimal;

public class CommissionSubPlanRateBuilder
    extends BCDataBuilder<CommissionSubPlanRate, CommissionSubPlanRateBuilder> {

  public CommissionSubPlanRateBuilder() {
    super(CommissionSubPlanRate.TYPE.get());
  }

  public CommissionSubPlanRateBuilder onCommissionSubPlan(CommissionSubPlan commissionSubPlan) {
    set(CommissionSubPlanRate.COMMISSIONSUBPLAN_PROP.get(), commissionSubPlan);
    return this;
  }

  public CommissionSubPlanRateBuilder withRate(BigDecimal rate) {
    set(CommissionSubPlanRate.RATE_PROP.get(), rate);
    return this;
  }

  public CommissionSubPlanRateBuilder withRole(PolicyRole role) {
    set(CommissionSubPlanRate.ROLE_PROP.get(), role);
    return this;
  }
}
