/*
 * Checks that the disbursement builders set default text fields, a reason and an amount, and that
 * building a disbursement takes its amount out of whatever it pays from. The source can be an
 * account's unapplied fund, a producer's fund, a collateral or a suspense payment. It also checks
 * that the outgoing payment builders copy the payment instrument and amount from the disbursement
 * or producer payment they are given. Each test builds its owners first and then builds the
 * disbursements or payments on them, so the balances read afterwards show what each builder drew.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import gw.bc.account.entity.Account;
import gw.bc.accounting.entity.UnappliedFund;
import gw.bc.disbursement.entity.AccountDisbursement;
import gw.bc.disbursement.entity.AgencyDisbursement;
import gw.bc.disbursement.entity.CollateralDisbursement;
import gw.bc.disbursement.entity.Disbursement;
import gw.bc.disbursement.entity.SuspenseDisbursement;
import gw.bc.disbursement.typekey.DisbursementStatus;
import gw.bc.disbursement.typekey.Reason;
import gw.bc.payment.entity.OutgoingDisbPmnt;
import gw.bc.payment.entity.OutgoingPayment;
import gw.bc.payment.entity.OutgoingProducerPmnt;
import gw.bc.payment.entity.SuspensePayment;
import gw.bc.payment.typekey.OutgoingPaymentStatus;
import gw.bc.payment.typekey.PaymentMethod;
import gw.bc.payment.typekey.SuspensePaymentStatus;
import gw.bc.producer.entity.Producer;
import gw.bc.producer.entity.ProducerPayment;

import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;

public class DisbursementBuilderTest implements BCTestConstants, MonetaryTestConstants {

  @Test
  public void eachKindHasItsDefaultsAndTakesItsAmountOutOfWhatItPaysFrom() {
    Account account = new AccountBuilder().withPaymentMethod(PaymentMethod.TC_CHECK.get()).create();
    UnappliedFund fund = account.getDefaultUnappliedFund();
    // The fund starts at $500 so that the $100 drawn by the account disbursement below is visible
    // as a drop to $400.
    fund.setBalance($500);
    Producer producer = new ProducerBuilder().withDefaultPaymentInstrument(PaymentMethod.TC_CHECK.get()).create();
    // The suspense payment has its own amount of $10 and a date five days ahead, so the suspense
    // disbursement must follow these values rather than the $100 default.
    SuspensePayment suspensePayment = new SuspensePaymentBuilder().withAmount($10)
        .withPaymentDate(new DateTime().plusDays(5).toDate()).create();

    // The wire method set here must win over the check method the account was built with, which
    // the assertion on the payment instrument checks.
    AccountDisbursement fromAccount = new AccountDisbursementBuilder().onAccount(account).approved()
        .withPaymentMethod(PaymentMethod.TC_WIRE.get()).withReportingGroup(new ReportingGroupBuilder()).makeDisbursement().create();
    AgencyDisbursement agency = new AgencyDisbursementBuilder().onProducer(producer).makeDisbursement().create();
    CollateralDisbursement collateral = new CollateralDisbursementBuilder().onCollateral(account.getCollateral()).makeDisbursement().create();
    SuspenseDisbursement suspense = new SuspenseDisbursementBuilder().onSuspensePayment(suspensePayment).makeDisbursement().create();

    // Worked numbers: the default amount of $100 takes the funded account from $500 to $400. The
    // producer's fund and the collateral, which the test never funds, end at minus $100.
    assertEquals($400, fund.getBalance());
    assertEquals(MINUS$100, producer.getUnappliedFund().getBalance());
    assertEquals(MINUS$100, account.getCollateral().getBalance());
    assertSame(SuspensePaymentStatus.TC_DISBURSED.get(), suspensePayment.getStatus());
    // All four kinds must carry the same default pay-to, mail-to and address texts and the
    // automatic reason.
    for (Disbursement disbursement : List.of(fromAccount, agency, collateral, suspense)) {
      assertEquals("PayTo", disbursement.getFieldValue(Disbursement.PAYTO_PROP.get()));
      assertEquals("MailTo", disbursement.getFieldValue(Disbursement.MAILTO_PROP.get()));
      assertEquals("Address", disbursement.getFieldValue(Disbursement.ADDRESS_PROP.get()));
      assertSame(Reason.TC_AUTOMATIC.get(), disbursement.getFieldValue(Disbursement.REASON_PROP.get()));
    }
    assertSame(DisbursementStatus.TC_APPROVED.get(), fromAccount.getFieldValue(Disbursement.STATUS_PROP.get()));
    assertSame(PaymentMethod.TC_WIRE.get(), fromAccount.getPaymentInstrument().getPaymentMethod());
    assertNotNull(fromAccount.getFieldValue(Disbursement.REPORTINGGROUP_PROP.get()));
    assertEquals($100, agency.getAmount());
    assertSame(producer.getDefaultPaymentInstrument(), agency.getPaymentInstrument());
    // Checking for null on the next line matters, because this check would also pass if both
    // instruments were null.
    assertSame(account.getDefaultPaymentInstrument(), collateral.getPaymentInstrument());
    assertNotNull(collateral.getPaymentInstrument());
    // a suspense disbursement repays the payment, due no earlier than it was paid
    assertEquals($10, suspense.getAmount());
    assertEquals(suspensePayment.getPaymentDate(), suspense.getDueDate());
  }

  @Test
  public void disbursementOnADesignatedFundTakesItsAccountAndDrawsOnThatFund() {
    Account account = new AccountBuilder().create();
    UnappliedFund designated = account.createDesignatedUnappliedFund("policy");

    // Only the fund is given, so the builder must find the account through the fund.
    AccountDisbursement disbursement = new AccountDisbursementBuilder().onUnappliedFund(designated).makeDisbursement().create();

    assertSame(account, disbursement.getAccount());
    assertEquals(MINUS$100, designated.getBalance());
    // The sign check only proves that the default fund stayed at zero, so the draw landed on the
    // designated fund alone.
    assertEquals(0, account.getDefaultUnappliedFund().getBalance().signum());
  }

  @Test
  public void outgoingPaymentsTakeTheInstrumentOfWhatTheyPay() {
    Account account = new AccountBuilder().withPaymentMethod(PaymentMethod.TC_CHECK.get()).create();
    Producer producer = new ProducerBuilder().withDefaultPaymentInstrument(PaymentMethod.TC_CHECK.get()).create();
    // Neither the disbursement nor the producer payment is given an instrument here, so the
    // outgoing payments can only get theirs from these objects' owners.
    AccountDisbursement disbursement = new AccountDisbursementBuilder().onAccount(account).create();
    ProducerPayment producerPayment = new ProducerPaymentBuilder().onProducer(producer).create();

    OutgoingDisbPmnt forDisbursement = new OutgoingDisbPmntBuilder().withDisbursement(disbursement).create();
    OutgoingProducerPmnt forProducer = new OutgoingProducerPmntBuilder().withProducerPayment(producerPayment).create();

    assertSame(account.getDefaultPaymentInstrument(), forDisbursement.getFieldValue(OutgoingPayment.PAYMENTINSTRUMENT_PROP.get()));
    // The $100 is the disbursement builder's default amount, passed on to the outgoing payment.
    assertEquals($100, forDisbursement.getFieldValue(OutgoingPayment.AMOUNT_PROP.get()));
    assertSame(producer.getDefaultPaymentInstrument(), forProducer.getFieldValue(OutgoingPayment.PAYMENTINSTRUMENT_PROP.get()));
    // A new outgoing producer payment starts in the requested status.
    assertSame(OutgoingPaymentStatus.TC_REQUESTED.get(), forProducer.getFieldValue(OutgoingPayment.STATUS_PROP.get()));
  }
}
