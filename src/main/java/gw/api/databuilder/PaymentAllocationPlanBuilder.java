package gw.api.databuilder;

import com.google.common.collect.Lists;

import gw.api.databuilder.populator.BeanPopulator;
import gw.api.util.DateUtil;
import gw.bc.account.entity.PaymentAllocationPlan;
import gw.bc.account.typekey.DistributionFilterType;
import gw.bc.billing.typekey.InvoiceItemOrderingType;

import java.util.Collection;

public class PaymentAllocationPlanBuilder extends PlanNotInCurrencySiloBuilder<PaymentAllocationPlan, PaymentAllocationPlanBuilder> {

  /**
   * Each plan gets a random two-word name and today's effective date unless a later with-call
   * replaces them.
   */
  public PaymentAllocationPlanBuilder() {
    super(PaymentAllocationPlan.TYPE.get());
    withName(createRandomWordPair())
        .withEffectiveDate(DateUtil.currentDate());
  }

  /**
   * Set the collection of invoice item orderings for this PaymentAllocationPlan.
   * <p/>
   * This will replace any existing orderings that have been added.
   *
   * @param orderingTypes Invoice item orderings to use.
   */
  public final PaymentAllocationPlanBuilder withInvoiceItemOrderings(InvoiceItemOrderingType... orderingTypes) {
    // The varargs form copies into a list and delegates. With no arguments the list is empty,
    // which clears all orderings.
    return withInvoiceItemOrderings(Lists.newArrayList(orderingTypes));
  }

  /**
   * Set the collection of invoice item orderings for this PaymentAllocationPlan.
   * <p/>
   * This will replace any existing orderings that have been added.
   *
   * @param orderingTypes Invoice item orderings to use.
   */
  public final PaymentAllocationPlanBuilder withInvoiceItemOrderings(final Collection<InvoiceItemOrderingType> orderingTypes) {
    addPopulator(orderingTypes, 0, new BeanPopulator<PaymentAllocationPlan>() {
      public void execute(PaymentAllocationPlan bean) {
        // A fresh iterator is taken on each pass, so no iterator is used after its set has
        // changed. The loop stops once the plan has no orderings.
        while (bean.getInvoiceItemOrderings().iterator().hasNext()) {
          bean.removeInvoiceItemOrderingFor(bean.getInvoiceItemOrderings().iterator().next());
        }
        // Orderings are added in the collection's order. An empty collection leaves the plan with
        // none.
        for (InvoiceItemOrderingType currentOrderingType : orderingTypes) {
          bean.addInvoiceItemOrderingFor(currentOrderingType);
        }
      }
    });
    return this;
  }

  /**
   * Set the collection of distribution filters for this PaymentAllocationPlan.
   * <p/>
   * This will replace any existing filters that have been added.
   *
   * @param filterTypes Distribution filters to use.
   */
  public final PaymentAllocationPlanBuilder withDistributionCriterionFilters(DistributionFilterType... filterTypes) {
    // With no arguments this clears every distribution filter.
    return withDistributionCriterionFilters(Lists.newArrayList(filterTypes));
  }

  /**
   * Set the collection of distribution filters for this PaymentAllocationPlan.
   * <p/>
   * This will replace any existing filters that have been added.
   *
   * @param filterTypes Distribution filters to use.
   */
  public final PaymentAllocationPlanBuilder withDistributionCriterionFilters(final Collection<DistributionFilterType> filterTypes) {
    addPopulator(filterTypes, 0, new BeanPopulator<PaymentAllocationPlan>() {
      public void execute(PaymentAllocationPlan bean) {
        // Filters are cleared the same way as orderings, with a fresh iterator on each pass until
        // none remain.
        while (bean.getDistributionFilters().iterator().hasNext()) {
          bean.removeDistributionCriteriaFilter(bean.getDistributionFilters().iterator().next());
        }
        // Filters are added in the collection's order. An empty collection leaves the plan with no
        // filters.
        for (DistributionFilterType currentFilterType : filterTypes) {
          bean.addDistributionCriteriaFilter(currentFilterType);
        }
      }
    });
    return this;
  }

  /**
   * Adds additional invoice item orderings for this PaymentAllocationPlan.  New orderings set will be appended based
   * on the default populators at the end of the order.
   *
   * @param orderingTypes Invoice item orderings to use.
   */
  public final PaymentAllocationPlanBuilder withAdditionalInvoiceItemOrderings(InvoiceItemOrderingType... orderingTypes) {
    return withAdditionalInvoiceItemOrderings(Lists.newArrayList(orderingTypes));
  }

  /**
   * Adds additional invoice item orderings for this PaymentAllocationPlan.  New orderings set will be appended based
   * on the default populators at the end of the order.
   *
   * @param orderingTypes Invoice item orderings to use.
   */
  public final PaymentAllocationPlanBuilder withAdditionalInvoiceItemOrderings(final Collection<InvoiceItemOrderingType> orderingTypes) {
    // Nothing is cleared, so these orderings follow whatever the plan already holds when this
    // populator runs.
    addPopulator(orderingTypes, 0, new BeanPopulator<PaymentAllocationPlan>() {
      public void execute(PaymentAllocationPlan bean) {
        for (InvoiceItemOrderingType currentOrderingType : orderingTypes) {
           bean.addInvoiceItemOrderingFor(currentOrderingType);
        }
      }
    });
    return this;
  }

  /**
   * Adds additional distribution filters for this PaymentAllocationPlan.  New filters set will be appended based
   * on the default populators at the end of the order.
   *
   * @param filterTypes Distribution filters to use.
   */
  public final PaymentAllocationPlanBuilder withAdditionalDistributionCriterionFilters(DistributionFilterType... filterTypes) {
    return withAdditionalDistributionCriterionFilters(Lists.newArrayList(filterTypes));
  }

  /**
   * Adds additional distribution filters for this PaymentAllocationPlan.  New filters set will be appended based
   * on the default populators at the end of the order.
   *
   * @param filterTypes Distribution filters to use.
   */
  public final PaymentAllocationPlanBuilder withAdditionalDistributionCriterionFilters(final Collection<DistributionFilterType> filterTypes) {
    // Nothing is cleared, so these filters are added to whatever the plan already holds when this
    // populator runs.
    addPopulator(filterTypes, 0, new BeanPopulator<PaymentAllocationPlan>() {
      public void execute(PaymentAllocationPlan bean) {
        for (DistributionFilterType currentFilterType : filterTypes) {
          bean.addDistributionCriteriaFilter(currentFilterType);
        }
      }
    });
    return this;
  }

  /**
   * Removes only the BilledOrDue filter; any other filters stay.
   */
  public final PaymentAllocationPlanBuilder withDistributionUpToAmountUnderContract() {
    addPopulator(new BeanPopulator<PaymentAllocationPlan>() {
      public void execute(PaymentAllocationPlan bean) {
        bean.removeDistributionCriteriaFilter(DistributionFilterType.TC_BILLEDORDUE.get());
      }
    });
    return this;
  }

  public final PaymentAllocationPlanBuilder withDistributionUpToAmountOutstanding() {
    addPopulator(new BeanPopulator<PaymentAllocationPlan>() {
      public void execute(PaymentAllocationPlan bean) {
      }
    });
    return this;
  }

  /**
   * Replaces BilledOrDue with NextPlannedInvoice: the remove runs first, then the add.
   */
  public final PaymentAllocationPlanBuilder withDistributionUpToNextInvoice() {
    addPopulator(new BeanPopulator<PaymentAllocationPlan>() {
      public void execute(PaymentAllocationPlan bean) {
        bean.removeDistributionCriteriaFilter(DistributionFilterType.TC_BILLEDORDUE.get());
        bean.addDistributionCriteriaFilter(DistributionFilterType.TC_NEXTPLANNEDINVOICE.get());
      }
    });
    return this;
  }

}
