/*
 * Builds manual commission payments for tests, with amount, payment time and the policy commission
 * links stored directly as properties.
 */
package gw.api.databuilder;

import gw.bc.account.entity.PolicyCommission;
import gw.bc.commission.entity.ManualCmsnPayment;
import gw.bc.commission.typekey.CommissionPaymentTime;
import gw.pl.currency.MonetaryAmount;

public class ManualCmsnPaymentBuilder extends InCurrencySiloBuilder<ManualCmsnPayment, ManualCmsnPaymentBuilder>{
    
  public ManualCmsnPaymentBuilder() {
    super(ManualCmsnPayment.TYPE.get());
  }
  
  public ManualCmsnPaymentBuilder withAmount(MonetaryAmount amount) {
    set(ManualCmsnPayment.AMOUNT_PROP.get(), amount);
    return this;
  }

  /**
   * Producer code and producer are both taken from the commission at call time, so the three links
   * agree; a commission with no producer code fails here with a NullPointerException.
   */
  public ManualCmsnPaymentBuilder withPolicyCommission(PolicyCommission policyCommission) {
    set(ManualCmsnPayment.POLICYCOMMISSION_PROP.get(), policyCommission);
    set(ManualCmsnPayment.PRODUCERCODE_PROP.get(), policyCommission.getProducerCode());
    set(ManualCmsnPayment.PRODUCER_PROP.get(), policyCommission.getProducerCode().getProducer());
    return this;
  }
  
  public ManualCmsnPaymentBuilder withPaymentTime(CommissionPaymentTime paymentTime) {
    set(ManualCmsnPayment.PAYMENTTIME_PROP.get(), paymentTime);
    return this;
  }

}
