/*
 * Builds agency cycle promises, attaching promised money either as an existing entity or built
 * from a PromisedMoneyBuilder.
 */
package gw.api.databuilder;

import gw.bc.payment.entity.PromisedMoney;
import gw.bc.producer.agencybill.entity.AgencyCyclePromise;

public class AgencyCyclePromiseBuilder extends AgencyCycleDistBuilder<AgencyCyclePromise, AgencyCyclePromiseBuilder> {

  public AgencyCyclePromiseBuilder() {
    super(AgencyCyclePromise.TYPE.get());
  }

  public AgencyCyclePromiseBuilder withPromisedMoneyReceived(PromisedMoney promisedMoney) {
    return withBaseMoneyReceived(promisedMoney);
  }

  /**
   * The builder's money is created with nulls allowed before being set as the base money received.
   */
  public AgencyCyclePromiseBuilder withPromisedMoneyReceived(PromisedMoneyBuilder promisedMoneyBuilder) {
    return withPromisedMoneyReceived(promisedMoneyBuilder.createWithNullsAllowed());
  }

}
