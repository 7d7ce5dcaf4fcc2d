/*
 * Builds IncomingProducerPayments for tests. By default the amount is 50 in the builder's currency
 * and the payment method is cash. The payment instrument is created from the method by
 * PaymentInstrumentBuilder only when the bean is populated.
 */
package gw.api.databuilder;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.payment.entity.PaymentInstrument;
import gw.bc.payment.typekey.PaymentMethod;
import gw.bc.producer.entity.IncomingProducerPayment;
import gw.bc.producer.entity.Producer;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;

/**
 * A builder for IncomingProducerPayments
 */
@SuppressWarnings("unused")
public class IncomingProducerPaymentBuilder extends InCurrencySiloBuilder<IncomingProducerPayment, IncomingProducerPaymentBuilder> {

  public IncomingProducerPaymentBuilder() {
    super(IncomingProducerPayment.TYPE.get());
    // This uses the BigDecimal overload, which goes through setMonetaryAmount. The MonetaryAmount
    // is made from the entity's own currency at population time, so after withCurrency the default
    // is still 50, but in that new currency.
    withAmount(new BigDecimal("50"));
    withPaymentMethod(PaymentMethod.TC_CASH.get());
  }

  public IncomingProducerPaymentBuilder withAmount(MonetaryAmount amount) {
    set(IncomingProducerPayment.AMOUNT_PROP.get(), amount);
    return this;
  }

  @SuppressWarnings("UnusedMethod")
  private IncomingProducerPaymentBuilder withAmount(BigDecimal amount) {
    setMonetaryAmount((IMonetaryAmountPropertyInfo) IncomingProducerPayment.AMOUNT_PROP.get(), amount);
    return this;
  }

  public IncomingProducerPaymentBuilder withPaymentMethod(final PaymentMethod paymentMethod) {
    addPopulator(new BeanPopulator<IncomingProducerPayment>() {
      @Override
      public void execute(IncomingProducerPayment bean) {
        // The instrument is created in the payment's bundle at population time, so the
        // PaymentMethod given here, not a prebuilt instrument, is what the builder keeps.
        PaymentInstrument paymentInstrument = PaymentInstrumentBuilder.forPaymentMethod(paymentMethod, bean.getBundle());
        bean.setPaymentInstrument(paymentInstrument);
      }
    });
    return this;
  }

  public IncomingProducerPaymentBuilder withProducer(final Producer producer) {
    set(IncomingProducerPayment.PRODUCER_PROP.get(), producer);
    return this;
  }
}
