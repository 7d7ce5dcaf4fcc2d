/*
 * Builds AdvanceCmsnPayment beans in a currency silo. The constructor supplies only the entity
 * type. Each method writes one property directly and returns the builder for chaining, so any
 * field that is never called stays at whatever the base builder leaves.
 */
package gw.api.databuilder;

import gw.bc.commission.entity.AdvanceCmsnPayment;
import gw.bc.commission.typekey.CommissionPaymentTime;
import gw.bc.producer.entity.Producer;
import gw.pl.currency.MonetaryAmount;

import java.util.Date;

public class AdvanceCmsnPaymentBuilder extends InCurrencySiloBuilder<AdvanceCmsnPayment, AdvanceCmsnPaymentBuilder> {

  public AdvanceCmsnPaymentBuilder() {
    super(AdvanceCmsnPayment.TYPE.get());
  }

  /**
   * Despite its name, this sets the expired flag; it does not query it.
   */
  public AdvanceCmsnPaymentBuilder isExpired(boolean isExpired) {
    set(AdvanceCmsnPayment.EXPIRED_PROP.get(), isExpired);
    return this;
  }

  public AdvanceCmsnPaymentBuilder withPaymentTime(CommissionPaymentTime commissionPaymentTime) {
    set(AdvanceCmsnPayment.PAYMENTTIME_PROP.get(), commissionPaymentTime);
    return this;
  }

  public AdvanceCmsnPaymentBuilder withProducer(Producer producer) {
    set(AdvanceCmsnPayment.PRODUCER_PROP.get(), producer);
    return this;
  }

  public AdvanceCmsnPaymentBuilder withAmount(MonetaryAmount amount) {
    set(AdvanceCmsnPayment.AMOUNT_PROP.get(), amount);
    return this;
  }

  /**
   * Both dates are stored as given. Nothing here checks that pay-on comes before maintain-until.
   */
  public AdvanceCmsnPaymentBuilder withPayOn(Date date) {
    set(AdvanceCmsnPayment.PAYON_PROP.get(), date);
    return this;
  }

  public AdvanceCmsnPaymentBuilder withMaintainUntil(Date date) {
    set(AdvanceCmsnPayment.MAINTAINUNTIL_PROP.get(), date);
    return this;
  }
}
