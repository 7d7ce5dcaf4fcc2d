/*
 * Builds outgoing producer payments with the same defaults as the disbursement builder (current
 * issue date, amount 100, fixed mail-to name and address), plus a requested status.
 */
package gw.api.databuilder;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.bc.payment.entity.OutgoingProducerPmnt;
import gw.bc.payment.typekey.OutgoingPaymentStatus;
import gw.bc.producer.entity.ProducerPayment;

import java.math.BigDecimal;

public class OutgoingProducerPmntBuilder extends OutgoingPaymentBuilder<OutgoingProducerPmnt, OutgoingProducerPmntBuilder> {
  public OutgoingProducerPmntBuilder() {
    super(OutgoingProducerPmnt.TYPE.get());
    withIssueDate(DateTimeUtil.getNow());
    withAmount(new BigDecimal("100"));
    withMailTo("John Doe");
    withMailToAddress("100 Main St San Mateo CA 94403");
    withStatus(OutgoingPaymentStatus.TC_REQUESTED.get());
  }

  /**
   * The currency is taken from the producer payment first. The producer's default payment
   * instrument then becomes this payment's instrument. Both the producer payment and its producer
   * must be non-null.
   */
  public OutgoingProducerPmntBuilder withProducerPayment(ProducerPayment producerPayment) {
    // use payment currency for disbursement
    withCurrency(producerPayment.getCurrency());

    set(OutgoingProducerPmnt.PRODUCERPAYMENT_PROP.get(), producerPayment);
    withPaymentInstrument(producerPayment.getProducer().getDefaultPaymentInstrument());
    return this;
  }
}
