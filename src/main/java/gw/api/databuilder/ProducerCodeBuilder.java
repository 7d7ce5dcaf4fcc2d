package gw.api.databuilder;

import com.elnovio.bc.domain.commission.impl.CommissionableChargeItemImpl;
import com.elnovio.bc.util.BCEntities;

import gw.api.databuilder.populator.BeanPopulator;
import gw.api.domain.accounting.ChargePatternKey;
import gw.api.web.plan.commission.CommissionPlanUtil;
import gw.bc.account.typekey.PolicyRole;
import gw.bc.commission.entity.CommissionPlan;
import gw.bc.commission.entity.CommissionableChargeItem;
import gw.bc.commission.typekey.PayableCriteria;
import gw.bc.producer.entity.Producer;
import gw.bc.producer.entity.ProducerCode;

import java.math.BigDecimal;

/**
 * You can use this class to create a ProducerCode
 * - add the producer code to a given producer
 * - add the producer code to the default producer
 * - set the code
 * - make a commission plan with a single rate
 */
public class ProducerCodeBuilder extends InCurrencySiloBuilder<ProducerCode, ProducerCodeBuilder> {
  /**
   * Populators that build their own producer or commission plan copy producerCode.getCurrency(),
   * so the new entity matches the code's currency.
   */
  public ProducerCodeBuilder() {
    super(ProducerCode.TYPE.get());
  }

  /**
   * This will turn the producer code on.
   */
  public ProducerCodeBuilder asActive() {
    set(ProducerCode.ACTIVE_PROP.get(), Boolean.TRUE);
    return this;
  }

  /**
   * This will organize the producer code under the given producer. 
   */
  public ProducerCodeBuilder onProducer(final Producer producer) {
    set(ProducerCode.PRODUCER_PROP.get(), producer);
    // Besides setting the producer property, this adds the code to the producer's collection so
    // both sides of the link hold. It is registered with order 0, while onDefaultProducer is keyed
    // by the producer property.
    addPopulator(0, new BeanPopulator<ProducerCode>() {
      @Override
      public void execute(ProducerCode bean) {
        producer.addToProducerCodes(bean);
      }
    });

    return this;
  }

  /**
   * This will organize the producer code under the default producer.
   */
  public ProducerCodeBuilder onDefaultProducer() {
    // The producer is built at populate time in the code's bundle and currency with a default
    // agency bill plan. The link is made only from the producer side, through addToProducerCodes.
    addPopulator(ProducerCode.PRODUCER_PROP.get(), new BeanPopulator<ProducerCode>() {
      @Override
      public void execute(ProducerCode producerCode) {
        ProducerBuilder producerBuilder = new ProducerBuilder()
          .withCurrency(producerCode.getCurrency())
          .withDefaultAgencyBillPlan();
        Producer producer = producerBuilder.create(producerCode.getBundle());
        producer.addToProducerCodes(producerCode);
      }
    });
    return this;
  }

  /**
   * This will turn the producer code off.
   */
  public ProducerCodeBuilder asInactive() {
    set(ProducerCode.ACTIVE_PROP.get(), Boolean.FALSE);
    return this;
  }

  /**
   * This will attach the given code to the producer code.
   */
  public ProducerCodeBuilder withCode(String code) {
    set(ProducerCode.CODE_PROP.get(), code);
    return this;
  }

  /**
   * This builds a new default commission plan for the producer code.
   */
  public ProducerCodeBuilder withCommissionPlanDefault() {
    // The default plan is built in the code's bundle and currency at populate time.
    addPopulator(ProducerCode.COMMISSIONPLAN_PROP.get(), new BeanPopulator<ProducerCode>() {
      @Override
      public void execute(ProducerCode producerCode) {
        CommissionPlan commissionPlan = new CommissionPlanBuilder().withCurrency(producerCode.getCurrency()).create(producerCode.getBundle());
        producerCode.setCommissionPlan(commissionPlan);
      }
    });
    return this;
  }

  /**
   * This will attach the commission plan specified in the parameter.
   */
  public ProducerCodeBuilder withCommissionPlan(String commissionPlanName) {
    // The plan is looked up by name when this method is called, not when the code is built, so the
    // named active plan must already exist at that point.
    return withCommissionPlan(CommissionPlanUtil.getActiveCommissionPlan(commissionPlanName));
  }

  /**
   * This will create a new commission plan based on the parameter.
   */
  public ProducerCodeBuilder withCommissionPlan(final CommissionPlanBuilder commissionPlanBuilder) {
    addPopulator(ProducerCode.COMMISSIONPLAN_PROP.get(), new BeanPopulator<ProducerCode>() {
      @Override
      public void execute(ProducerCode producerCode) {
        // The plan is built in the producer code's bundle at populate time. This method does not
        // set the builder's currency.
        CommissionPlan commissionPlan = commissionPlanBuilder.create(producerCode.getBundle());
        producerCode.setCommissionPlan(commissionPlan);
      }
    });
    return this;
  }

  /**
   * This will attach the commission plan specified in the parameter.
   */
  public ProducerCodeBuilder withCommissionPlan(CommissionPlan commissionPlan) {
    set(ProducerCode.COMMISSIONPLAN_PROP.get(), commissionPlan);
    return this;
  }

  /**
   * Create and link up to a new commission plan using the given pay on and primary rate. Includes a commissionable item
   * for premium.
   * WARNING: Will not work if you specify the primary plus secondary rate. Use withCommissionPlanNewlyCreatedWithPrimaryAndSecondaryRates.
   */
  public ProducerCodeBuilder withCommissionPlanNewlyCreatedWithPrimaryRate(final PayableCriteria payableCriteria, BigDecimal primaryRate) {
    return withCommissionPlanNewlyCreatedWithRate(PolicyRole.TC_PRIMARY.get(), payableCriteria, primaryRate);
  }

  /**
   * Create and link up to a new commission plan using the given pay on and primary rate with a Pay on payment received
   * Includes a commissionable item for premium.
   * WARNING: Will not work if you specify the primary plus secondary rate. Use withCommissionPlanNewlyCreatedWithPrimaryAndSecondaryRates.
   */
  public ProducerCodeBuilder withCommissionPlanNewlyCreatedPayOnPayPrimary(BigDecimal primaryRate) {
    // Pay on is fixed to payment received, and the rate goes to the primary policy role.
    return withCommissionPlanNewlyCreatedWithPrimaryRate(PayableCriteria.TC_PAYMENTRECEIVED.get(), primaryRate);
  }

  /**
   * Create and link up to a new commission plan using the given role, pay on and rate for that role.
   * Includes a commissionable item for premium.
   * WARNING: Will not work if you specify the primary plus secondary rate. Use withCommissionPlanNewlyCreatedWithPrimaryAndSecondaryRates.
   */
  public ProducerCodeBuilder withCommissionPlanNewlyCreatedWithRate(final PolicyRole policyRole, final PayableCriteria payableCriteria, final BigDecimal rate) {
    // The plan gets a rate for the single role given, plus a premium commissionable item. It is
    // built in the code's bundle and currency when the code is populated.
    addPopulator(ProducerCode.COMMISSIONPLAN_PROP.get(), new BeanPopulator<ProducerCode>() {
      @Override
      public void execute(ProducerCode producerCode) {
        CommissionPlan commissionPlan = new CommissionPlanBuilder()
          .withCurrency(producerCode.getCurrency())
          .withPayableCriteria(payableCriteria)
          .withRate(policyRole, rate)
          .withPremiumCommissionableItem()
          .create(producerCode.getBundle());
        producerCode.setCommissionPlan(commissionPlan);
      }
    });
    return this;
  }


  /**
   * Create and link up to a new commission plan using the pay on and primary and secondary rates given
   * Includes a commissionable item for premium.
   */
  public ProducerCodeBuilder withCommissionPlanNewlyCreatedWithPrimaryAndSecondaryRates(final PayableCriteria payableCriteria,
                                                                                        final BigDecimal primaryRate,
                                                                                        final BigDecimal secondaryRate) {
    // Unlike withCommissionPlanNewlyCreatedWithRate, this sets both primary and secondary rates on
    // one plan.
    addPopulator(ProducerCode.COMMISSIONPLAN_PROP.get(), new BeanPopulator<ProducerCode>() {
      @Override
      public void execute(ProducerCode producerCode) {
        CommissionPlan commissionPlan = new CommissionPlanBuilder()
          .withCurrency(producerCode.getCurrency())
          .withPayableCriteria(payableCriteria)
          .withPrimaryRate(primaryRate)
          .withSecondaryRate(secondaryRate)
          .withPremiumCommissionableItem()
          .create(producerCode.getBundle());
        producerCode.setCommissionPlan(commissionPlan);
      }
    });
    return this;
  }

  /**
   * This will add a commissionable item for the specified charge pattern.
   * The item gets the commission sub plan from what's defined on the producer code.
   */
  public ProducerCodeBuilder addCommissionableItem(final ChargePatternKey chargePattern) {
    // Registered with order 0. When it runs, the code must already hold a commission plan, because
    // that plan's default sub plan is read here.
    addPopulator(0, new BeanPopulator<ProducerCode>() {
      @Override
      public void execute(ProducerCode producerCode) {
        // The item is created in the code's bundle. Only its charge pattern and sub plan are set
        // here.
        CommissionableChargeItemImpl commissionableChargeItem = (CommissionableChargeItemImpl) BCEntities.create(CommissionableChargeItem.TYPE, producerCode.getBundle());
        commissionableChargeItem.setChargePattern(chargePattern.get());
        commissionableChargeItem.setCommissionSubPlan(producerCode.getCommissionPlan().getDefaultSubPlan());
      }
    });
    return this;
  }
}
