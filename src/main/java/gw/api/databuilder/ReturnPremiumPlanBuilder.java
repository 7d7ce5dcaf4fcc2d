/*
 * Builds ReturnPremiumPlan entities for tests. Handling schemes are not attached as new beans.
 * Each one is registered as a populator that runs on the built plan. That populator makes a
 * ReturnPremiumHandlingSchemeBuilder fill in the scheme the plan already holds for one handling
 * condition, reached through SchemeContext. use70Configuration applies one preset scheme builder
 * to every initial condition except cancellation, and it also sets charge qualification to
 * ACCOUNT.
 */
package gw.api.databuilder;

import com.elnovio.bc.domain.invoice.impl.ReturnPremiumPlanImpl;
import com.elnovio.bc.system.internal.InternalMethods;
import com.elnovio.testharness.databuilder.BuilderContextImpl;

import gw.api.databuilder.populator.BeanPopulator;
import gw.api.util.DateUtil;
import gw.bc.billing.typekey.ListBillAccountExcess;
import gw.bc.billing.typekey.ReturnPremiumChargeQualification;
import gw.bc.invoice.entity.ReturnPremiumHandlingScheme;
import gw.bc.invoice.entity.ReturnPremiumPlan;
import gw.bc.invoice.typekey.ReturnPremiumHandlingCondition;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bean;

public class ReturnPremiumPlanBuilder extends PlanNotInCurrencySiloBuilder<ReturnPremiumPlan, ReturnPremiumPlanBuilder> {

  public ReturnPremiumPlanBuilder() {
    super(ReturnPremiumPlan.TYPE.get());

    // Every plan gets a random word-pair name and today's effective date by default. The inherited
    // with-methods can overwrite both.
    this.withName(createRandomWordPair())
      .withEffectiveDate(DateUtil.currentDate());

  }

  public final ReturnPremiumPlanBuilder withListBillAccountExcessTreatment(ListBillAccountExcess excessTreatment) {
    set(ReturnPremiumPlan.LISTBILLACCOUNTEXCESSTREATMENT_PROP.get(), excessTreatment);
    return this;
  }

  public ReturnPremiumPlanBuilder use70Configuration() {
    ReturnPremiumHandlingCondition cancellation = ReturnPremiumHandlingCondition.TC_CANCELLATION.get();
    ReturnPremiumHandlingSchemeBuilder configScheme70 = make70ConfigSchemeBuilder();
    // The conditions come from ReturnPremiumPlanImpl's initial prioritized list. CANCELLATION is
    // skipped, so that scheme keeps whatever the plan gives it. The single configScheme70 builder
    // is passed for every remaining condition.
    for (ReturnPremiumHandlingCondition condition : ReturnPremiumPlanImpl.getInitialPrioritizedHandlingConditions()) {
      if (!cancellation.equals(condition)) {
        withHandlingScheme(condition, configScheme70);
      }
    }
    return this.withChargeQualification(ReturnPremiumChargeQualification.TC_ACCOUNT.get());
  }

  public final ReturnPremiumPlanBuilder withChargeQualification(ReturnPremiumChargeQualification chargeQualification) {
    set(ReturnPremiumPlan.CHARGEQUALIFICATION_PROP.get(), chargeQualification);
    return this;
  }

  public final ReturnPremiumPlanBuilder with70ConfigOtherHandlingScheme() {
    return with70ConfigScheme(ReturnPremiumHandlingCondition.TC_OTHER.get());
  }

  public final ReturnPremiumPlanBuilder with70ConfigScheme(ReturnPremiumHandlingCondition condition) {
    return withHandlingScheme(condition, make70ConfigSchemeBuilder());
  }

  /**
   * Returns a new scheme builder with the as70Configuration preset on each call.
   */
  private ReturnPremiumHandlingSchemeBuilder make70ConfigSchemeBuilder() {
    return new ReturnPremiumHandlingSchemeBuilder().as70Configuration();
  }

  public final ReturnPremiumPlanBuilder withOtherHandlingScheme(ReturnPremiumHandlingSchemeBuilder schemeBuilder) {
    return withHandlingScheme(ReturnPremiumHandlingCondition.TC_OTHER.get(), schemeBuilder);
  }

  public final ReturnPremiumPlanBuilder withHandlingScheme
    (final ReturnPremiumHandlingCondition condition, final ReturnPremiumHandlingSchemeBuilder schemeBuilder) {
    // The populator is registered under the condition with order 0 and runs against the built
    // plan. The SchemeContext it creates makes schemeBuilder.create write into that plan's
    // existing scheme for the condition.
    addPopulator(condition, 0, new BeanPopulator<ReturnPremiumPlan>() {
      public void execute(ReturnPremiumPlan bean) {
        SchemeContext context = new SchemeContext(bean, condition);
        schemeBuilder.create(context);
      }
    });
    return this;
  }

  /**
   * A builder context whose parent bean is the plan, linked through the scheme's RETURNPREMIUMPLAN
   * property. It carries the handling condition, which selects the plan's scheme.
   */
  private static class SchemeContext extends BuilderContextImpl {
    final ReturnPremiumHandlingCondition _condition;

    SchemeContext(ReturnPremiumPlan plan, ReturnPremiumHandlingCondition condition) {
      super(plan, ReturnPremiumHandlingScheme.RETURNPREMIUMPLAN_PROP.get());
      _condition = condition;
    }

    // Reuses the plan's existing scheme for the condition instead of creating a new bean
    protected final Bean createBeanInstance(IEntityType type) {
      return InternalMethods.asReturnPremiumPlanInternal(getReturnPremiumPlan()).getHandlingSchemeFor(_condition);
    }

    /**
     * Routes the public creation path through createBeanInstance as well. The requested entity
     * type is ignored on both paths.
     */
    public final Bean createBean(IEntityType type) {
      return createBeanInstance(type);
    }

    public ReturnPremiumPlan getReturnPremiumPlan() {
      return ((ReturnPremiumPlan) getParentBean());
    }

  }
}
