// Stand-in for the billing platform: money a producer newly promises.
package gw.api.web.producer.agencybill;

import gw.bc.payment.entity.BaseMoneyReceived;
import gw.bc.producer.agencybill.entity.AgencyCyclePromise;

public class AgencyBillPromisedMoneySetup extends AgencyBillMoneyReceivedSetup {
  AgencyBillPromisedMoneySetup(BaseMoneyReceived money) {
    super(money, AgencyCyclePromise.TYPE);
  }

  @Override
  public AgencyCyclePromise prepareDistribution() {
    return (AgencyCyclePromise) super.prepareDistribution();
  }
}
