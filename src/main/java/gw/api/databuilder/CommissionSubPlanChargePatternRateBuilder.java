/*
 * Test-data builder for CommissionSubPlanChargePatternRate entities. Each method stores one
 * property value (role, charge pattern, rate or owning sub plan) through the inherited set. Each
 * returns the same builder, so the calls chain before creation.
 */
package gw.api.databuilder;

import gw.bc.account.typekey.PolicyRole;
import gw.bc.accounting.config.entity.ChargePattern;
import gw.bc.commission.entity.CommissionSubPlan;
import gw.bc.commission.entity.CommissionSubPlanChargePatternRate;

import java.math.BigDecimal;

public class CommissionSubPlanChargePatternRateBuilder extends BCDataBuilder<CommissionSubPlanChargePatternRate,
        CommissionSubPlanChargePatternRateBuilder> {

  public CommissionSubPlanChargePatternRateBuilder() {
    super(CommissionSubPlanChargePatternRate.TYPE.get());
  }

  public CommissionSubPlanChargePatternRateBuilder withRole(PolicyRole role) {
    set(CommissionSubPlanChargePatternRate.ROLE_PROP.get(), role);
    return this;
  }

  public CommissionSubPlanChargePatternRateBuilder withChargePattern(ChargePattern chargePattern) {
    set(CommissionSubPlanChargePatternRate.CHARGEPATTERN_PROP.get(), chargePattern);
    return this;
  }

  public CommissionSubPlanChargePatternRateBuilder withRate(BigDecimal rate) {
    set(CommissionSubPlanChargePatternRate.RATE_PROP.get(), rate);
    return this;
  }

  /**
   * Ties the rate to the sub plan it belongs to, while the other methods only describe the rate
   * itself.
   */
  public CommissionSubPlanChargePatternRateBuilder onCommissionSubPlan(CommissionSubPlan commissionSubPlan) {
    set(CommissionSubPlanChargePatternRate.COMMISSIONSUBPLAN_PROP.get(), commissionSubPlan);
    return this;
  }

}
