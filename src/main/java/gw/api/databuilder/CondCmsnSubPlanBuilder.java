/*
 * Test builder for conditional commission sub plans. Plain setters store flags, names, order and
 * payable criteria, while methods that need the created entity register BeanPopulators that
 * receive the bean and its bundle. Those populators create dependent entities in the same bundle:
 * a commission plan in the sub plan's currency, per-role rates and commissionable charge items.
 * Other populators cast the bean to CondCmsnSubPlanImpl to toggle single evaluation, LOB, segment,
 * UW company and renewal selections. The allowing/notAllowing pairs set the all-values flags, and
 * each excluding method deselects one type code alongside them.
 */
package gw.api.databuilder;

import com.elnovio.bc.domain.commission.impl.CondCmsnSubPlanImpl;
import com.elnovio.bc.util.BCEntities;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.typekey.AccountEvaluation;
import gw.bc.account.typekey.AccountSegment;
import gw.bc.account.typekey.LOBCode;
import gw.bc.account.typekey.PolicyRole;
import gw.bc.account.typekey.UWCompany;
import gw.bc.accounting.config.entity.ChargePattern;
import gw.bc.commission.entity.CommissionPlan;
import gw.bc.commission.entity.CommissionSubPlanRate;
import gw.bc.commission.entity.CommissionableChargeItem;
import gw.bc.commission.entity.CondCmsnSubPlan;
import gw.bc.commission.typekey.AssignedRiskRestriction;
import gw.bc.commission.typekey.PayableCriteria;

import java.math.BigDecimal;

public class CondCmsnSubPlanBuilder extends InCurrencySiloBuilder<CondCmsnSubPlan, CondCmsnSubPlanBuilder> {

  public CondCmsnSubPlanBuilder() {
    super(CondCmsnSubPlan.TYPE.get());
  }

  /**
   * Plan creation is deferred to a populator because the plan's currency and bundle come from the
   * sub plan being built. The new plan is then handed to withCommissionPlan on this builder.
   */
  public CondCmsnSubPlanBuilder withDefaultCommissionPlan() {
    this.addPopulator(new BeanPopulator<CondCmsnSubPlan>() {
      public void execute(CondCmsnSubPlan bean) {
        CommissionPlan commissionPlan = new CommissionPlanBuilder().withCurrency(bean.getCurrency()).create(bean.getBundle());
        withCommissionPlan(commissionPlan);
      }
    });
    return this;
  }

  public CondCmsnSubPlanBuilder withCommissionPlan(CommissionPlan commissionPlan) {
    set(CondCmsnSubPlan.COMMISSIONPLAN_PROP.get(), commissionPlan);
    return this;
  }

  public CondCmsnSubPlanBuilder allowingAllEvaluations() {
    set(CondCmsnSubPlan.ALLEVALUATIONS_PROP.get(), true);
    return this;
  }

  public CondCmsnSubPlanBuilder notAllowingAllEvaluations() {
    set(CondCmsnSubPlan.ALLEVALUATIONS_PROP.get(), false);
    return this;
  }

  /**
   * Deselects only the evaluation with code poor and leaves the AllEvaluations flag unchanged;
   * notAllowingAllEvaluations sets that flag separately. The cast requires the built bean to be a
   * CondCmsnSubPlanImpl, otherwise a ClassCastException is thrown.
   */
  public CondCmsnSubPlanBuilder excludingPoorEvaluation() {
    addPopulator(new BeanPopulator<CondCmsnSubPlan>() {
      public void execute(CondCmsnSubPlan bean) {
        ((CondCmsnSubPlanImpl) bean).setSelectedEvaluation(AccountEvaluation.getTypeKey("poor"), false);
      }
    });
    return this;
  }

  public CondCmsnSubPlanBuilder allowingAllLOBCodes() {
    set(CondCmsnSubPlan.ALLLOBCODES_PROP.get(), true);
    return this;
  }

  public CondCmsnSubPlanBuilder notAllowingAllLOBCodes() {
    set(CondCmsnSubPlan.ALLLOBCODES_PROP.get(), false);
    return this;
  }

  /**
   * Same pattern as excludingPoorEvaluation, deselecting the PersonalAuto LOB code.
   */
  public CondCmsnSubPlanBuilder excludingPersonalAutoLOBCode() {
    addPopulator(new BeanPopulator<CondCmsnSubPlan>() {
      public void execute(CondCmsnSubPlan bean) {
        ((CondCmsnSubPlanImpl) bean).setSelectedLOBCode(LOBCode.getTypeKey("PersonalAuto"), false);
      }
    });
    return this;
  }

  public CondCmsnSubPlanBuilder allowingAllSegments() {
    set(CondCmsnSubPlan.ALLSEGMENTS_PROP.get(), true);
    return this;
  }

  public CondCmsnSubPlanBuilder notAllowingAllSegments() {
    set(CondCmsnSubPlan.ALLSEGMENTS_PROP.get(), false);
    return this;
  }

  /**
   * Same pattern, deselecting the subprime segment code.
   */
  public CondCmsnSubPlanBuilder excludingSubprimeSegment() {
    addPopulator(new BeanPopulator<CondCmsnSubPlan>() {
      public void execute(CondCmsnSubPlan bean) {
        ((CondCmsnSubPlanImpl) bean).setSelectedSegment(AccountSegment.getTypeKey("subprime"), false);
      }
    });
    return this;
  }

  public CondCmsnSubPlanBuilder allowingAllJurisdictions() {
    set(CondCmsnSubPlan.ALLJURISDICTIONS_PROP.get(), true);
    return this;
  }

  public CondCmsnSubPlanBuilder notAllowingAllJurisdictions() {
    set(CondCmsnSubPlan.ALLJURISDICTIONS_PROP.get(), false);
    return this;
  }

  public CondCmsnSubPlanBuilder allowingAllTerms() {
    set(CondCmsnSubPlan.ALLTERMS_PROP.get(), true);
    return this;
  }

  public CondCmsnSubPlanBuilder notAllowingAllTerms() {
    set(CondCmsnSubPlan.ALLTERMS_PROP.get(), false);
    return this;
  }

  public CondCmsnSubPlanBuilder allowingAllUWCompanies() {
    set(CondCmsnSubPlan.ALLUWCOMPANIES_PROP.get(), true);
    return this;
  }

  public CondCmsnSubPlanBuilder notAllowingAllUWCompanies() {
    set(CondCmsnSubPlan.ALLUWCOMPANIES_PROP.get(), false);
    return this;
  }

  /**
   * Same pattern, deselecting the highrisk UW company code.
   */
  public CondCmsnSubPlanBuilder excludingHighRiskCompany() {
    addPopulator(new BeanPopulator<CondCmsnSubPlan>() {
      public void execute(CondCmsnSubPlan bean) {
        ((CondCmsnSubPlanImpl) bean).setSelectedUWCompany(UWCompany.getTypeKey("highrisk"), false);
      }
    });
    return this;
  }

  /**
   * Writes TC_ALL, the same value allowingAllAssignedRisk writes, so the two calls have the same
   * effect.
   */
  public CondCmsnSubPlanBuilder withoutAssignedRiskRestriction() {
    set(CondCmsnSubPlan.ASSIGNEDRISK_PROP.get(), AssignedRiskRestriction.TC_ALL.get());
    return this;
  }

  public CondCmsnSubPlanBuilder excludingAssignedRisk() {
    set(CondCmsnSubPlan.ASSIGNEDRISK_PROP.get(), AssignedRiskRestriction.TC_EXCLUDE.get());
    return this;
  }

  public CondCmsnSubPlanBuilder allowingAllAssignedRisk() {
    set(CondCmsnSubPlan.ASSIGNEDRISK_PROP.get(), AssignedRiskRestriction.TC_ALL.get());
    return this;
  }

  public CondCmsnSubPlanBuilder allowingOnlyAssignedRisk() {
    set(CondCmsnSubPlan.ASSIGNEDRISK_PROP.get(), AssignedRiskRestriction.TC_ONLY.get());
    return this;
  }

  public CondCmsnSubPlanBuilder withName(String name) {
    set(CondCmsnSubPlan.NAME_PROP.get(), name);
    return this;
  }

  /**
   * Shortcut for withPayableCriteria with the binding code.
   */
  public CondCmsnSubPlanBuilder withOnBindingPayableCriteria() {
    return withPayableCriteria(PayableCriteria.TC_BINDING.get());
  }

  public CondCmsnSubPlanBuilder withPayableCriteria(PayableCriteria payableCriteria) {
    set(CondCmsnSubPlan.PAYABLECRITERIA_PROP.get(), payableCriteria);
    return this;
  }

  public CondCmsnSubPlanBuilder withSubPlanOrder(int order) {
    set(CondCmsnSubPlan.SUBPLANORDER_PROP.get(), order);
    return this;
  }

  public CondCmsnSubPlanBuilder withSuspendForDeliquency() {
    set(CondCmsnSubPlan.SUSPENDFORDELINQUENCY_PROP.get(), true);
    return this;
  }

  /**
   * Marks renewals from start to end as covered on the created bean. The bounds are captured as
   * finals and applied only when the populator runs.
   */
  public CondCmsnSubPlanBuilder withRenewalRange(final int start, final int end) {
    addPopulator(new BeanPopulator<CondCmsnSubPlan>() {
      public void execute(CondCmsnSubPlan bean) {
        ((CondCmsnSubPlanImpl) bean).setRenewalRangeCovered(start, end, true);
      }
    });
    return this;
  }

  /**
   * Adds an already created rate to the rates array; withRate calls this after building a rate in
   * the bean's bundle.
   */
  public CondCmsnSubPlanBuilder withCommissionSubPlanRate(CommissionSubPlanRate commissionSubPlanRate) {
    addArrayElement(CondCmsnSubPlan.RATES_PROP.get(), commissionSubPlanRate);
    return this;
  }

  /**
   * Each call registers its own populator, so calling it for several roles adds several rates.
   * Each rate is created in the sub plan's bundle and points back at the sub plan through
   * onCommissionSubPlan.
   */
  public CondCmsnSubPlanBuilder withRate(final PolicyRole role, final BigDecimal rate) {
    addPopulator(new BeanPopulator<CondCmsnSubPlan>() {
      public void execute(CondCmsnSubPlan bean) {
        CommissionSubPlanRateBuilder commissionSubPlanRateBuilder = new CommissionSubPlanRateBuilder().withRole(role).withRate(rate).onCommissionSubPlan(bean);
        withCommissionSubPlanRate(commissionSubPlanRateBuilder.create(bean.getBundle()));
      }
    });
    return this;
  }

  public CondCmsnSubPlanBuilder withPrimaryRate(BigDecimal rate) {
    return withRate(PolicyRole.TC_PRIMARY.get(), rate);
  }

  /**
   * Secondary and referrer roles are looked up by code, while primary uses its constant.
   */
  public CondCmsnSubPlanBuilder withSecondaryRate(BigDecimal rate) {
    return withRate(PolicyRole.getTypeKey("secondary"), rate);
  }

  public CondCmsnSubPlanBuilder withReferrerRate(BigDecimal rate) {
    return withRate(PolicyRole.getTypeKey("referrer"), rate);
  }

  /**
   * Creates the charge item directly with BCEntities in the plan's bundle and adds it to the
   * plan's collection when the populator runs, rather than through a nested builder.
   */
  public CondCmsnSubPlanBuilder withCommissionableItem(final ChargePattern chargePattern) {
    addPopulator(new BeanPopulator<CondCmsnSubPlan>() {
      public void execute(CondCmsnSubPlan plan) {
        CommissionableChargeItem commissionableChargeItem = (CommissionableChargeItem) BCEntities.create(CommissionableChargeItem.TYPE,
            plan.getBundle());
        commissionableChargeItem.setChargePattern(chargePattern);
        plan.addToCommissionableChargeItems(commissionableChargeItem);
      }
    });
    return this;
  }

}
