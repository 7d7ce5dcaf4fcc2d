/*
 * Builds agency cycle payments, attaching agency-bill money received either as an existing entity
 * or built on demand from a money builder.
 */
package gw.api.databuilder;

import gw.bc.payment.entity.AgencyBillMoneyRcvd;
import gw.bc.producer.agencybill.entity.AgencyCyclePayment;

public class AgencyCyclePaymentBuilder extends AgencyCycleDistBuilder<AgencyCyclePayment, AgencyCyclePaymentBuilder> {

  public AgencyCyclePaymentBuilder() {
    super(AgencyCyclePayment.TYPE.get());
  }

  public AgencyCyclePaymentBuilder withAgencyBillMoneyReceived(AgencyBillMoneyRcvd agencyBillMoneyRcvd) {
    return withBaseMoneyReceived(agencyBillMoneyRcvd);
  }

  /**
   * The money builder is run with nulls allowed, and its result goes through the entity overload.
   */
  public AgencyCyclePaymentBuilder withAgencyBillMoneyReceived(AgencyMoneyReceivedBuilder agencyMoneyReceivedBuilder) {
    return withAgencyBillMoneyReceived(agencyMoneyReceivedBuilder.createWithNullsAllowed());
  }

}
