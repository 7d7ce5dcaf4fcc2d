/*
 * Builds agency-bill money received, defaulting to a cash amount of 100, with onProducer setting
 * the producer that owns the money.
 */
package gw.api.databuilder;

import gw.bc.payment.entity.AgencyBillMoneyRcvd;
import gw.bc.producer.entity.Producer;

import java.math.BigDecimal;

/**
 * Class AgencyMoneyReceivedBuilder : covers Producer Money Received creation
 */

public class AgencyMoneyReceivedBuilder extends PaymentMoneyReceivedBuilder<AgencyBillMoneyRcvd, AgencyMoneyReceivedBuilder> {

  public AgencyMoneyReceivedBuilder() {
    super(AgencyBillMoneyRcvd.TYPE.get());

    withAmount(new BigDecimal(100));
    asCash();
  }

  public AgencyMoneyReceivedBuilder onProducer(Producer producer) {
    set(AgencyBillMoneyRcvd.PRODUCER_PROP.get(), producer);
    return this;
  }

}
