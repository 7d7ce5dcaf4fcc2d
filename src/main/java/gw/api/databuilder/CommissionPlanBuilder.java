/*
 * Builds a CommissionPlan whose settings mostly live on its default commission sub plan. The
 * constructor gives it a unique name, today as effective date, on-binding payable criteria,
 * delinquency suspension and a zero base rate for each policy role returned by getTypeKeys(false).
 * Each with* method adds a populator that edits the created plan or its default sub plan, so later
 * calls to the same setter add further populators for the same field. withSubPlan inserts a
 * conditional sub plan ahead of the default by reusing the default's order number and moving the
 * default down one place.
 */
package gw.api.databuilder;

import com.elnovio.bc.domain.commission.impl.CommissionPlanImpl;
import com.elnovio.bc.domain.commission.impl.DefaultCmsnSubPlanImpl;
import com.elnovio.bc.util.BCEntities;

import gw.api.databuilder.populator.BeanPopulator;
import gw.api.domain.accounting.ChargePatternKey;
import gw.bc.account.typekey.PolicyRole;
import gw.bc.accounting.config.entity.ChargePattern;
import gw.bc.commission.entity.CommissionPlan;
import gw.bc.commission.entity.CommissionSubPlan;
import gw.bc.commission.entity.CommissionableChargeItem;
import gw.bc.commission.entity.Incentive;
import gw.bc.commission.entity.PolicyBasedIncentive;
import gw.bc.commission.typekey.PayableCriteria;
import gw.bc.producer.typekey.ProducerTier;
import gw.pl.currency.MonetaryAmount;
import gw.pl.util.BigDecimalUtil;

import java.math.BigDecimal;

public class CommissionPlanBuilder extends PlanInCurrencySiloBuilder<CommissionPlan, CommissionPlanBuilder> {

  public CommissionPlanBuilder() {
    super(CommissionPlan.TYPE.get());
    // The generated key keeps plan names distinct across builders, as in "Commission Plan "
    // followed by the next key.
    String key = UniqueKeyGenerator.get().nextKey();
    withName("Commission Plan " + key);
    withEffectiveDate(today());
    // On-binding is only a default; another payable-criteria method adds a populator that writes
    // the same field on the default sub plan.
    withOnBindingPayableCriteria();
    withSuspendForDelinquency(Boolean.TRUE);
    // Create base rates entries starting at zero for existing policy roles
    for (PolicyRole policyRole : PolicyRole.TYPE.get().getTypeKeys(false)) {
      withRate(policyRole, BigDecimalUtil.ZERO);
    }
  }

  public CommissionPlanBuilder withPayableCriteria(final PayableCriteria payableCriteria) {
    addPopulator(new BeanPopulator<CommissionPlan>() {
      @Override
      public void execute(CommissionPlan plan) {
        // Payable criteria, commissionable items, delinquency suspension, base rates and
        // incentives are all set on the default sub plan, not on the plan itself.
        plan.getDefaultSubPlan().setPayableCriteria(payableCriteria);
      }
    });
    return this;
  }

  public CommissionPlanBuilder withOnBindingPayableCriteria() {
    return withPayableCriteria(PayableCriteria.TC_BINDING.get());
  }

  public CommissionPlanBuilder withOnPaymentReceivedPayableCriteria() {
    return withPayableCriteria(PayableCriteria.TC_PAYMENTRECEIVED.get());
  }

  public CommissionPlanBuilder withOnBillingPayableCriteria() {
    return withPayableCriteria(PayableCriteria.TC_BILLING.get());
  }

  public CommissionPlanBuilder withOnEffectiveDatePayableCriteria() {
    return withPayableCriteria(PayableCriteria.TC_EFFECTIVEDATE.get());
  }

  public CommissionPlanBuilder withOnExpriationDatePayableCriteria() {
    return withPayableCriteria(PayableCriteria.TC_EXPIRATIONDATE.get());
  }

  public CommissionPlanBuilder withPremiumCommissionableItem() {
    return withCommissionableItem(ChargePatternKey.PREMIUM.get());
  }

  public CommissionPlanBuilder withTaxesCommissionableItem() {
    return withCommissionableItem(ChargePatternKey.TAXES.get());
  }

  public CommissionPlanBuilder withCommissionableItem(final ChargePattern chargePattern) {
    addPopulator(new BeanPopulator<CommissionPlan>() {
      @Override
      public void execute(CommissionPlan plan) {
        // The item is created in the plan's bundle so that it is committed together with the plan
        // it is added to.
        CommissionableChargeItem commissionableChargeItem =
            (CommissionableChargeItem) BCEntities.create(CommissionableChargeItem.TYPE, plan.getBundle());
        commissionableChargeItem.setChargePattern(chargePattern);
        plan.getDefaultSubPlan().addToCommissionableChargeItems(commissionableChargeItem);
      }
    });
    return this;
  }

  public CommissionPlanBuilder withSuspendForDelinquency(final Boolean suspend) {
    addPopulator(new BeanPopulator<CommissionPlan>() {
      @Override
      public void execute(CommissionPlan plan) {
        plan.getDefaultSubPlan().setSuspendForDelinquency(suspend);
      }
    });
    return this;
  }

  public CommissionPlanBuilder withPrimaryRate(final BigDecimal rate) {
    return withRate(PolicyRole.TC_PRIMARY.get(), rate);
  }

  public CommissionPlanBuilder withSecondaryRate(final BigDecimal rate) {
    // Secondary and referrer roles are looked up by their code strings, while primary uses its
    // typekey constant.
    return withRate(PolicyRole.getTypeKey("secondary"), rate);
  }

  public CommissionPlanBuilder withReferrerRate(final BigDecimal rate) {
    return withRate(PolicyRole.getTypeKey("referrer"), rate);
  }

  public CommissionPlanBuilder withRate(final PolicyRole role, final BigDecimal rate) {
    addPopulator(new BeanPopulator<CommissionPlan>() {
      @Override
      public void execute(CommissionPlan plan) {
        plan.getDefaultSubPlan().setBaseRate(role, rate);
      }
    });
    return this;
  }

  public CommissionPlanBuilder withIncentive(final Incentive incentive) {
    addPopulator(new BeanPopulator<CommissionPlan>() {
      @Override
      public void execute(CommissionPlan plan) {
        // Adding to the plan's bundle returns the instance that belongs to that bundle, and that
        // instance, not the argument, is linked to the default sub plan.
        Incentive inBundle = plan.getBundle().add(incentive);
        plan.getDefaultSubPlan().addToIncentives(inBundle);
      }
    });
    return this;
  }

  public CommissionPlanBuilder withTier(final ProducerTier tier, final Boolean excluded) {
    addPopulator(new BeanPopulator<CommissionPlan>() {
      @Override
      public void execute(CommissionPlan plan) {
        // The tier flag is set on the plan itself; allowOnAllTiers sets three named tiers to true
        // in the same way.
        plan.setAllowedTier(tier, excluded);
      }
    });
    return this;
  }

  /**
   * Creates a PolicyBasedIncentive with the given bonus percentage and threshold.
   * Use withIncentive to set other types of Incentives.
   */
  public CommissionPlanBuilder withPremiumIncentive(final BigDecimal bonusPercentage, final MonetaryAmount threshold) {
    addPopulator(new BeanPopulator<CommissionPlan>() {
      @Override
      public void execute(CommissionPlan plan) {
        // The incentive takes its currency and its sub plan from the plan being populated, so it
        // can only be built once the plan exists.
        PolicyBasedIncentive
            premiumIncentive =
                new PremiumIncentiveBuilder()
                    .withCurrency(plan.getCurrency())
                    .withBonusPercentage(bonusPercentage)
                    .withThreshold(threshold)
                    .withCommissionSubPlan(plan.getDefaultSubPlan())
                    .create();
        CommissionPlanBuilder.this.withIncentive(premiumIncentive);
      }
    });
    return this;
  }

  public CommissionPlanBuilder withSubPlan(final CondCmsnSubPlanBuilder condCmsnSubPlanBuilder) {
    addPopulator(new BeanPopulator<CommissionPlan>() {
      @Override
      public void execute(CommissionPlan plan) {
        // The cast assumes the default sub plan is a DefaultCmsnSubPlanImpl; a different
        // implementation would throw ClassCastException here.
        DefaultCmsnSubPlanImpl defaultSubPlanImpl = (DefaultCmsnSubPlanImpl) plan.getDefaultSubPlan();
        int defaultSubPlanOrder = defaultSubPlanImpl.getSubPlanOrder();
        // The new sub plan takes the default's old order and the default moves down one, so
        // conditional sub plans come first. Example: default at 0 gives the first sub plan 0 and
        // the default 1; a second call gives 1 and moves the default to 2.
        defaultSubPlanImpl.setSubPlanOrder(defaultSubPlanOrder + 1);
        // The caller's builder receives the plan's currency, the plan and the order, and creates
        // the sub plan in the plan's bundle.
        CommissionSubPlan subPlan =
            condCmsnSubPlanBuilder
                .withCurrency(plan.getCurrency())
                .withCommissionPlan(plan)
                .withSubPlanOrder(defaultSubPlanOrder)
                .create(plan.getBundle());
        ((CommissionPlanImpl) plan).addToSubPlans(subPlan);
      }
    });
    return this;
  }

  /**
   * Allows the plan on the Gold, Silver and Bronze tiers.
   */
  public CommissionPlanBuilder allowOnAllTiers() {
    // Tiers are looked up by the code strings Gold, Silver and Bronze.
    addPopulator(new BeanPopulator<CommissionPlan>() {
      @Override
      public void execute(CommissionPlan plan) {
        plan.setAllowedTier(ProducerTier.getTypeKey("Gold"), true);
        plan.setAllowedTier(ProducerTier.getTypeKey("Silver"), true);
        plan.setAllowedTier(ProducerTier.getTypeKey("Bronze"), true);
      }
    });
    return this;
  }

}
