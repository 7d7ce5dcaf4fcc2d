/*
 * Checks the direct bill payment builders and the payment entities around them. The fixture
 * builder assembles a whole payment from the invoices and items to pay, a suspense amount and any
 * extra gross, and the first test checks where each part of the money goes. Further tests cover a
 * payment built item by item and executed by hand, zero-dollar money, suspense payments applied to
 * an account, a period or a producer, automatic payment requests, and multi-payment entries.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gw.bc.account.entity.Account;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.invoice.entity.AccountInvoice;
import gw.bc.invoice.entity.Invoice;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.payment.entity.BaseNonReceivableDistItem;
import gw.bc.payment.entity.DirectBillMoneyRcvd;
import gw.bc.payment.entity.DirectBillPayment;
import gw.bc.payment.entity.NewMultiPayment;
import gw.bc.payment.entity.PaymentEntry;
import gw.bc.payment.entity.PaymentRequest;
import gw.bc.payment.entity.SuspensePayment;
import gw.bc.payment.entity.ZeroDollarDMR;
import gw.bc.payment.typekey.SuspensePaymentStatus;
import gw.bc.producer.entity.Producer;
import gw.pl.currency.MonetaryAmount;

import org.joda.time.DateTime;
import org.junit.Test;

public class DirectBillPaymentBuilderTest implements BCTestConstants, MonetaryTestConstants {

  @Test
  public void executedPaymentPaysItsItemsAndLeavesTheRestUnappliedOrInSuspense() {
    Account account = new AccountBuilder().create();
    // A $1000 premium with deposit and installments gives the account several invoices; the first
    // two by event date are used.
    PolicyPeriod period = new PolicyPeriodBuilder().onAccount(account).withPremiumWithDepositAndInstallments($1000).create();
    Invoice first = account.getInvoicesSortedByEventDate().get(0);
    InvoiceItem later = account.getInvoicesSortedByEventDate().get(1).getInvoiceItems()[0];

    // Pays the first invoice in full, $10 of one item on the second invoice, $100 into suspense,
    // and $5 more gross with no target.
    DirectBillPayment payment = new DirectBillPaymentFixtureBuilder().withFullPaymentForInvoice(first)
        .withPartialPaymentForInvoiceItem(later, $10).withSuspenseItem($100, "UNKNOWN-1").incrementGrossPaymentAmount($5)
        .createFixture().getDirectBillPayment();

    MonetaryAmount received = payment.getBaseMoneyReceived().getAmount();
    // The money received is the sum of every part: the first invoice amount + 10 + 100 + 5; a $200
    // first invoice would give $315.
    assertEquals(first.getAmount().add($10).add($100).add($5), received);
    // paid starts with the $10 partial payment plus the unapplied balance, then adds what each
    // item of the first invoice received.
    MonetaryAmount paid = $10.add(account.getDefaultUnappliedFund().getBalance());
    for (InvoiceItem item : first.getInvoiceItems()) {
      // Every item of the first invoice is left with nothing unsettled.
      assertEquals(0, item.getGrossUnsettledAmount().signum());
      paid = paid.add(item.getPaidAmount());
    }
    assertEquals($10, later.getPaidAmount());
    BaseNonReceivableDistItem suspense = payment.getNonReceivableDistItems()[0];
    // Items, partial payment, unapplied balance and suspense together account for all of the money
    // received.
    assertEquals(received, paid.add(suspense.getGrossAmountToApply()));
    // The extra $5 with no target ends up in the account's default unapplied fund.
    assertEquals($5, account.getDefaultUnappliedFund().getBalance());
    // The suspense item carries an executed date.
    assertNotNull(suspense.getFieldValue(BaseNonReceivableDistItem.EXECUTEDDATE_PROP.get()));
    assertSame(period, later.getPolicyPeriod());
  }

  @Test
  public void directBillPayerPaysGrossSoNoCommissionGoesUnapplied() {
    Account account = new AccountBuilder().create();
    new PolicyPeriodBuilder().onAccount(account).withPremiumWithDepositAndInstallments($1000).create();
    InvoiceItem first = account.getInvoicesSortedByEventDate().get(0).getInvoiceItems()[0];
    InvoiceItem later = account.getInvoicesSortedByEventDate().get(1).getInvoiceItems()[0];
    DirectBillMoneyRcvd money = new DirectBillMoneyRcvdBuilder().onAccount(account).withAmount($500).create();
    DirectBillPayment payment = new DirectBillPaymentBuilder().withDirectBillMoneyReceived(money).create();
    // The first item is paid its full gross amount with $45 of commission.
    new DirectBillPaymentItemBuilder().onDirectBillPayment(payment).onInvoiceItem(first).grossAmount(first.getAmount())
        .commissionAmount($45).create();
    new DirectBillPaymentItemBuilder().onDirectBillPayment(payment).onInvoiceItem(later).grossAmount($10).create();

    // This payment is built item by item and is executed by an explicit call before the check.
    payment.execute();

    // Unapplied is $500 less both gross amounts, with the $45 commission not added back; for a
    // $300 first item it would be $190.
    assertEquals($500.subtract($10).subtract(first.getAmount()), account.getDefaultUnappliedFund().getBalance());
  }

  @Test
  public void fixtureGivenOnlyItsPayerGetsZeroDollarMoney() {
    Account account = new AccountBuilder().create();

    // Given only a payer, the fixture uses zero-dollar money, so the unapplied fund stays at zero.
    DirectBillPayment payment = new DirectBillPaymentFixtureBuilder().withPayerAccount(account).createFixture().getDirectBillPayment();

    assertTrue(payment.getBaseMoneyReceived() instanceof ZeroDollarDMR);
    assertEquals(0, account.getDefaultUnappliedFund().getBalance().signum());
  }

  @Test
  public void eachPaymentItemOfGrossAmountAddsAnItem() {
    // Each withPaymentItemOfGrossAmount call adds one dist item: two calls, two items.
    DirectBillPayment payment = new DirectBillPaymentBuilder().withPaymentItemOfGrossAmount($10).withPaymentItemOfGrossAmount($20).create();

    assertEquals(2, payment.getDistItems().length);
  }

  @Test
  public void suspensePaymentAppliedToAnAccountAPeriodOrAProducerLeavesSuspense() {
    Account account = new AccountBuilder().create();
    PolicyPeriod period = new PolicyPeriodBuilder().onAccount(account).create();
    Producer producer = new ProducerBuilder().create();

    // Without an amount a suspense payment is $100, and with no target it stays open.
    SuspensePayment open = new SuspensePaymentBuilder().withRandomAccountNumber().create();
    SuspensePayment toAccount = new SuspensePaymentBuilder().withAccountAppliedTo(account).create();
    SuspensePayment toPeriod = new SuspensePaymentBuilder().withPolicyPeriodAppliedTo(period).create();
    // Naming a target of any of the three kinds sets the payment's status to applied.
    SuspensePayment toProducer = new SuspensePaymentBuilder().withProducerAppliedTo(producer).withAmount($10).create();

    assertSame(SuspensePaymentStatus.TC_OPEN.get(), open.getStatus());
    assertEquals($100, open.getAmount());
    assertSame(account, toAccount.getFieldValue(SuspensePayment.ACCOUNTAPPLIEDTO_PROP.get()));
    assertSame(period, toPeriod.getFieldValue(SuspensePayment.POLICYPERIODAPPLIEDTO_PROP.get()));
    assertSame(producer, toProducer.getFieldValue(SuspensePayment.PRODUCERAPPLIEDTO_PROP.get()));
    for (SuspensePayment applied : new SuspensePayment[] {toAccount, toPeriod, toProducer}) {
      assertSame(SuspensePaymentStatus.TC_APPLIED.get(), applied.getStatus());
    }
  }

  @Test
  public void automaticRequestIsDraftedAndRequestedTheBillingPlansIntervalsBeforeTheDueDate() {
    Account account = new AccountBuilder().withBillingPlan(new BillingPlanBuilder().create()).create();
    new PolicyPeriodBuilder().onAccount(account).withPremiumWithDepositAndInstallments($1000).create();
    Invoice invoice = account.getInvoicesSortedByEventDate().get(1);

    PaymentRequest request = new PaymentRequestBuilder().withAccount(account).withInvoice((AccountInvoice) invoice)
        .withAmount($100).asAutomatic().asCreated().create();

    // Both the draft date and the request date are expected three days before the invoice due date
    // for the billing plan built here.
    assertEquals(new DateTime(invoice.getDueDate()).minusDays(3).toDate(), request.getFieldValue(PaymentRequest.DRAFTDATE_PROP.get()));
    assertEquals(new DateTime(invoice.getDueDate()).minusDays(3).toDate(), request.getFieldValue(PaymentRequest.REQUESTDATE_PROP.get()));
  }

  @Test
  public void entriesOfAMultiPaymentGroupsAndZeroDollarMoney() {
    Account account = new AccountBuilder().create();
    NewMultiPayment multiPayment = new NewMultiPaymentBuilder()
        .withEntry(new PaymentEntryBuilder().withAccountNumber("A-1").withAmount($100).asTypePayment()).create();
    // onNewMultiPayment adds this suspense entry to the same multi-payment, making two payments.
    PaymentEntry suspense = new PaymentEntryBuilder().withPolicyNumber("P-1").asTypeSuspensePayment().onNewMultiPayment(multiPayment).create();
    // Zero-dollar money is placed on the account's default unapplied fund with an amount of zero.
    ZeroDollarDMR zeroDollar = new ZeroDollarDMRBuilder().onAccount(account).asAppliedToday().create();

    assertEquals(2, multiPayment.getPayments().length);
    assertSame(multiPayment, suspense.getFieldValue(PaymentEntry.NEWMULTIPAYMENT_PROP.get()));
    assertEquals(0, zeroDollar.getAmount().signum());
    assertSame(account.getDefaultUnappliedFund(), ((DirectBillMoneyRcvd) zeroDollar).getUnappliedFund());
    // A payment item group can be built from an unapplied fund alone.
    assertNotNull(new PaymentItemGroupBuilder().withUnapliedFunds(account.getDefaultUnappliedFund()).create());
  }
}
