package gw.api.databuilder;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.typekey.PolicyRole;
import gw.bc.accounting.config.entity.ChargePattern;
import gw.bc.commission.entity.CommissionPlan;
import gw.bc.commission.entity.DefaultCmsnSubPlan;
import gw.bc.commission.typekey.PayableCriteria;

import java.math.BigDecimal;

/**
 * Builds a default commission sub-plan.
 */
public class DefaultCmsnSubPlanBuilder extends InCurrencySiloBuilder<DefaultCmsnSubPlan, DefaultCmsnSubPlanBuilder> {

  /**
   * The name carries a key from UniqueKeyGenerator so that repeated builds get different names.
   * Defaults are payable at binding and suspension for delinquency.
   */
  public DefaultCmsnSubPlanBuilder() {
    super(DefaultCmsnSubPlan.TYPE.get());
    String key = UniqueKeyGenerator.get().nextKey();
    withName("Sub-plan " + key);
    withOnBindingPayableCriteria();
    withSuspendForDeliquency();
  }

  public DefaultCmsnSubPlanBuilder onCommissionPlan(CommissionPlan commissionPlan) {
    set(DefaultCmsnSubPlan.COMMISSIONPLAN_PROP.get(), commissionPlan);
    return this;
  }

  public DefaultCmsnSubPlanBuilder withName(String name) {
    set(DefaultCmsnSubPlan.NAME_PROP.get(), name);
    return this;
  }

  public DefaultCmsnSubPlanBuilder withOnBindingPayableCriteria() {
    set(DefaultCmsnSubPlan.PAYABLECRITERIA_PROP.get(), PayableCriteria.TC_BINDING.get());
    return this;  
  }
  
  /**
   * The order value is stored as given, with no range check here.
   */
  public DefaultCmsnSubPlanBuilder withSubPlanOrder(int order) {
    set(DefaultCmsnSubPlan.SUBPLANORDER_PROP.get(), order);
    return this;  
  }
  
  public DefaultCmsnSubPlanBuilder withSuspendForDeliquency(){
    set(DefaultCmsnSubPlan.SUSPENDFORDELINQUENCY_PROP.get(), Boolean.TRUE);
    return this;
  }

  /**
   * Sets the base rate for this sub-plan for the given PolicyRole type.
   *
   * @param policyRole the policy role to set a rate for
   * @param rate       the rate to set for the given policy role
   */
  public DefaultCmsnSubPlanBuilder withBaseRate(final PolicyRole policyRole, final BigDecimal rate) {
    // Base rates are set through a bean method keyed by role, so this runs as a populator on the
    // built sub-plan. Each call adds another populator, so several roles can each get a rate.
    addPopulator(new BeanPopulator<DefaultCmsnSubPlan>() {
      @Override
      public void execute(DefaultCmsnSubPlan commissionSubPlan) {
        commissionSubPlan.setBaseRate(policyRole, rate);
      }
    });
    return this;
  }

  /**
   * Sets a special base rate for the given {@link ChargePattern} and PolicyRole.
   *
   * @param chargePattern the ChargePattern to use for creating a special base rate
   * @param policyRole    the role to create the special rate for
   * @param rate          the rate to apply for the given ChargePattern and Policy Role
   */
  public DefaultCmsnSubPlanBuilder withSpecialBaseRateForChargePattern(final ChargePattern chargePattern, final PolicyRole policyRole, final BigDecimal rate) {
    // Also deferred to the built sub-plan. The special rate is keyed by both the charge pattern
    // and the role.
    addPopulator(new BeanPopulator<DefaultCmsnSubPlan>() {
      @Override
      public void execute(DefaultCmsnSubPlan commissionSubPlan) {
        commissionSubPlan.setSpecialBaseRateForChargePattern(chargePattern, policyRole, rate);
      }
    });
    return this;
  }

}
