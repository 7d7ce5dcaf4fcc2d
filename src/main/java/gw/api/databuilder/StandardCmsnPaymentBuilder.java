/*
 * Builds StandardCmsnPayment beans by setting amount, payment type and standard producer code
 * directly.
 */
package gw.api.databuilder;

import gw.bc.commission.entity.StandardCmsnPayment;
import gw.bc.commission.typekey.CommissionPaymentType;
import gw.bc.producer.entity.ProducerCode;
import gw.pl.currency.MonetaryAmount;

public class StandardCmsnPaymentBuilder extends InCurrencySiloBuilder<StandardCmsnPayment, StandardCmsnPaymentBuilder> {

  public StandardCmsnPaymentBuilder() {
    super(StandardCmsnPayment.TYPE.get());
  }

  public StandardCmsnPaymentBuilder withAmount(MonetaryAmount paymentAmount) {
    set(StandardCmsnPayment.AMOUNT_PROP.get(), paymentAmount);
    return this;
  }

  /**
   * The producer is read from the code at call time, so PRODUCER and STANDARDPRODUCERCODE start
   * consistent. A null code throws when getProducer is called.
   */
  public StandardCmsnPaymentBuilder withStandardProducerCode(ProducerCode producerCode) {
    set(StandardCmsnPayment.STANDARDPRODUCERCODE_PROP.get(), producerCode);
    set(StandardCmsnPayment.PRODUCER_PROP.get(), producerCode.getProducer());
    return this;
  }

  public StandardCmsnPaymentBuilder withPaymentType(CommissionPaymentType commissionPaymentType) {
    set(StandardCmsnPayment.PAYMENTTYPE_PROP.get(), commissionPaymentType);
    return this;
  }
}
