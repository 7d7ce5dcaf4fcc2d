/*
 * Builds a producer payment with its outgoing payment, an incoming producer payment, and a payable
 * transfer between two producers, all in euros. It checks the links, defaults and amounts each
 * builder sets. Each builder is given the same currency as the producers it is attached to.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import gw.bc.payment.entity.OutgoingPayment;
import gw.bc.payment.entity.OutgoingProducerPmnt;
import gw.bc.payment.entity.PaymentInstrument;
import gw.bc.payment.typekey.PaymentMethod;
import gw.bc.producer.entity.IncomingProducerPayment;
import gw.bc.producer.entity.ManualPayment;
import gw.bc.producer.entity.Producer;
import gw.bc.producer.entity.ProducerPayableTransfer;
import gw.bc.producer.entity.ProducerPayment;

import org.junit.Test;

public class ProducerPaymentBuilderTest implements BCTestConstants, MonetaryTestConstants {

  @Test
  public void producerPaymentWithItsDefaultOutgoingPaymentAnIncomingPaymentAndAPayableTransfer() {
    Producer producer = new ProducerBuilder().withCurrency(EUR).create();
    Producer other = new ProducerBuilder().withCurrency(EUR).create();

    // withDefaultOutgoingPayment is expected to make an outgoing payment that points back to this
    // payment, shares its currency and has a payment instrument.
    ProducerPayment payment = new ProducerPaymentBuilder().withCurrency(EUR).onProducer(producer).withDefaultOutgoingPayment()
        .withReportingGroup(new ReportingGroupBuilder()).create();
    IncomingProducerPayment incoming = new IncomingProducerPaymentBuilder().withCurrency(EUR).withProducer(producer).create();
    ProducerPayableTransfer transfer = new ProducerPayableTransferBuilder().withCurrency(EUR).debitsPayableOf(producer)
        .creditsPayableOf(other).withAmount(EUR_5).create();

    // The builder is expected to make the manual-payment subtype of producer payment.
    assertSame(ManualPayment.TYPE.get(), payment.getIntrinsicType());
    OutgoingProducerPmnt outgoing = (OutgoingProducerPmnt) payment.getFieldValue(ProducerPayment.OUTGOINGPAYMENT_PROP.get());
    assertSame(payment, outgoing.getFieldValue(OutgoingProducerPmnt.PRODUCERPAYMENT_PROP.get()));
    assertSame(EUR, outgoing.getCurrency());
    assertNotNull(outgoing.getFieldValue(OutgoingPayment.PAYMENTINSTRUMENT_PROP.get()));
    assertNotNull(payment.getFieldValue(ProducerPayment.REPORTINGGROUP_PROP.get()));
    // With no amount or instrument given, the incoming payment is expected to default to 50 euros
    // paid in cash.
    assertEquals(eurCreator.apply("50"), incoming.getFieldValue(IncomingProducerPayment.AMOUNT_PROP.get()));
    assertSame(PaymentMethod.TC_CASH.get(),
        ((PaymentInstrument) incoming.getFieldValue(IncomingProducerPayment.PAYMENTINSTRUMENT_PROP.get())).getPaymentMethod());
    // The transfer is expected to keep each producer on the side named by the builder calls, with
    // the amount given.
    assertSame(producer, transfer.getFieldValue(ProducerPayableTransfer.DEBITSPAYABLEOF_PROP.get()));
    assertSame(other, transfer.getFieldValue(ProducerPayableTransfer.CREDITSPAYABLEOF_PROP.get()));
    assertEquals(EUR_5, transfer.getFieldValue(ProducerPayableTransfer.AMOUNT_PROP.get()));
  }
}
