package gw.api.databuilder;

import gw.bc.payment.entity.PromisedMoney;
import gw.bc.producer.entity.Producer;
import gw.pl.currency.MonetaryAmount;

/**
 * A builder to create PromisedMoney.
 * - add a producer to the PromisedMoney
 * - add an amount to the PromisedMoney
 * 
 */
public class PromisedMoneyBuilder extends BaseMoneyReceivedBuilder<PromisedMoney, PromisedMoneyBuilder> {

  /**
   * These properties are set with setField rather than set.
   */
  public PromisedMoneyBuilder() {
    super(PromisedMoney.TYPE.get());
  }

  public PromisedMoneyBuilder withAmount(MonetaryAmount amount) {
    setField(PromisedMoney.AMOUNT_PROP.get(), amount);
    return this;
  }
  
  /**
   * The given producer is stored as the promising producer of the PromisedMoney.
   */
  public PromisedMoneyBuilder onProducer(Producer producer) {
    setField(PromisedMoney.PROMISINGPRODUCER_PROP.get(), producer);
    return this;
  }

}
