/*
 * Builds BonusCmsnPayment entities for tests through chained setters, each of which stores one
 * property and returns the same builder. The policy-commission setter also fills in the producer
 * code and producer, so a payment built that way matches its commission.
 */
package gw.api.databuilder;

import gw.bc.account.entity.PolicyCommission;
import gw.bc.commission.entity.BonusCmsnPayment;
import gw.bc.commission.typekey.CommissionPaymentTime;
import gw.pl.currency.MonetaryAmount;

import java.util.Date;

public class BonusCmsnPaymentBuilder extends InCurrencySiloBuilder<BonusCmsnPayment, BonusCmsnPaymentBuilder> {
  public BonusCmsnPaymentBuilder() {
    super(BonusCmsnPayment.TYPE.get());
  }

  public BonusCmsnPaymentBuilder withPaymentTime(CommissionPaymentTime commissionPaymentTime) {
    set(BonusCmsnPayment.PAYMENTTIME_PROP.get(), commissionPaymentTime);
    return this;
  }

  /**
   * Producer code and producer are read from the given commission, so a null argument throws
   * NullPointerException, and a commission without a producer code fails on the getProducer call.
   */
  public BonusCmsnPaymentBuilder withPolicyCommission(PolicyCommission policyCommission) {
    set(BonusCmsnPayment.POLICYCOMMISSION_PROP.get(), policyCommission);
    set(BonusCmsnPayment.PRODUCERCODE_PROP.get(), policyCommission.getProducerCode());
    set(BonusCmsnPayment.PRODUCER_PROP.get(), policyCommission.getProducerCode().getProducer());
    return this;
  }

  public BonusCmsnPaymentBuilder withAmount(MonetaryAmount amount) {
    set(BonusCmsnPayment.AMOUNT_PROP.get(), amount);
    return this;
  }

  public BonusCmsnPaymentBuilder withPayOn(Date date) {
    set(BonusCmsnPayment.PAYON_PROP.get(), date);
    return this;
  }
}
