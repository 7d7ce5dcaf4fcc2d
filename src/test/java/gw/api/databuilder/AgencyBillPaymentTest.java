/*
 * Builds agency bill statements and checks that the payment and promise directors and fixture
 * builders settle, leave unsettled, or park money as each case expects. Each test starts from the
 * statement helper, which bills one period's invoice items onto a new agency cycle of the shared
 * producer. The checks then read the gross and commission left unsettled on each item and the
 * producer's unapplied fund balance.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elnovio.bc.domain.invoice.impl.InvoiceItemInternal;

import gw.bc.account.entity.PolicyPeriod;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.invoice.entity.StatementInvoice;
import gw.bc.invoice.typekey.InvoiceStatus;
import gw.bc.payment.entity.AgencyBillMoneyRcvd;
import gw.bc.payment.entity.BaseNonReceivableDistItem;
import gw.bc.payment.entity.BaseSuspDistItem;
import gw.bc.producer.agencybill.entity.AgencyCyclePayment;
import gw.bc.producer.agencybill.entity.AgencyCyclePromise;
import gw.bc.producer.agencybill.entity.ZeroDollarAMR;
import gw.bc.producer.entity.Producer;
import gw.bc.producer.entity.ProducerCode;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.core.Bundle;

import org.joda.time.DateTime;
import org.junit.Test;

import java.util.Arrays;

public class AgencyBillPaymentTest implements BCTestConstants, MonetaryTestConstants {
  /**
   * JUnit makes a new test instance for each test method, so each test gets its own producer and
   * its own unapplied fund.
   */
  private final Producer _producer = new ProducerBuilder().withDefaultAgencyBillPlan().create();

  /** A statement of the producer, of the given status, billing the items of a period on 10% commission. */
  private StatementInvoice statement(InvoiceStatus status, DateTime date) {
    // A new producer code is made on each call, so each statement carries its own commission plan
    // at 10%.
    ProducerCode code = new ProducerCodeBuilder().onProducer(_producer).withCommissionPlanNewlyCreatedPayOnPayPrimary(PERCENT_10).create();
    PolicyPeriod period = new PolicyPeriodBuilder().onAccount(new AccountBuilder().create()).withPrimaryProducerCode(code)
        .withPremiumWithDepositAndInstallments($1000).create();
    StatementInvoice statement = new StatementInvoiceBuilder().onNewAgencyBillCycle(_producer).withEventDate(date).create();
    // Each invoice item of the period's first charge is copied onto the statement with the same
    // amount and event date, so the statement bills the whole $1000 premium.
    for (InvoiceItem item : period.getCharges().get(0).getInvoiceItems()) {
      new InvoiceItemBuilder().onCharge(period.getCharges().get(0)).withAmount(item.getAmount()).withEventDate(item.getEventDate())
          .onInvoice(statement).create();
    }
    // The status is set after the items are added, and nothing here commits it.
    statement.setStatus(status);
    return statement;
  }

  private static void assertUnsettled(InvoiceItem item, MonetaryAmount gross, MonetaryAmount commission) {
    assertEquals(gross, item.getGrossUnsettledAmount());
    assertEquals(commission, item.getUnsettledCommission());
  }

  @Test
  public void fullyPaidPaymentSettlesEveryItemAndPaysTheNetAmountDue() {
    StatementInvoice statement = statement(InvoiceStatus.TC_BILLED.get(), new DateTime());
    MonetaryAmount due = statement.getNetAmountDue();

    AgencyCyclePayment payment = AgencyPaymentDirector.createExecutedAndCommittedFullyPaidAgencyPayment(statement);

    // $1000 gross less 10% commission ($100) leaves $900 net due, and that is the amount the full
    // payment receives.
    assertEquals($1000.subtract($100), due);
    assertEquals(due, payment.getBaseMoneyReceived().getAmount());
    for (InvoiceItem item : statement.getInvoiceItems()) {
      assertUnsettled(item, $0, $0);
    }
    // Paying exactly the net due leaves nothing over for the producer's unapplied fund.
    assertEquals($0, _producer.getUnappliedFund().getBalance());
  }

  @Test
  public void oneExceptionUnderpaysTheFirstItemByPolicyNumberThenEventDate() {
    StatementInvoice statement = statement(InvoiceStatus.TC_BILLED.get(), new DateTime());
    InvoiceItem[] items = statement.getInvoiceItems();
    // The sort matches the order the exception is applied in, so items[0] is the item that takes
    // it.
    Arrays.sort(items, InvoiceItemInternal.POLICYNUMBER_EVENTDATE);

    AgencyCyclePayment payment = AgencyPaymentDirector.createAgencyPaymentWithOneException(statement, $10, $5);
    payment.execute();

    // The $10 and $5 passed in show up on that one item as $10 gross unsettled and minus $5
    // commission, while every other item is fully settled.
    assertUnsettled(items[0], $10, $0.subtract($5));
    for (int i = 1; i < items.length; i++) {
      assertUnsettled(items[i], $0, $0);
    }
  }

  @Test
  public void everyItemAsAMismatchException() {
    StatementInvoice statement = statement(InvoiceStatus.TC_BILLED.get(), new DateTime());

    // Unlike the one-exception case, every item gets the same $10 gross and $5 commission
    // mismatch.
    AgencyPaymentDirector.createExecutedAndCommittedAgencyPaymentWithCommissionMismatchExceptions(statement, $10, $5);

    for (InvoiceItem item : statement.getInvoiceItems()) {
      assertUnsettled(item, $10, $0.subtract($5));
    }
  }

  @Test
  public void oneItemPaymentsReceiveTheNetAmountInTheirBundle() {
    StatementInvoice statement = statement(InvoiceStatus.TC_BILLED.get(), new DateTime());
    InvoiceItem[] items = statement.getInvoiceItems();

    // The first item is paid in full by a payment of its own before the one-item payment for the
    // second item is built.
    AgencyPaymentDirector.makeAgencyPayment(items[0].getAmount(), items[0]);
    Bundle bundle = new Bundle();
    AgencyCyclePayment payment = AgencyPaymentDirector.createAgencyPaymentForOneInvoiceItem(items[1], $10, $1, bundle);

    assertUnsettled(items[0], $0, $0);
    assertEquals($0, _producer.getUnappliedFund().getBalance());
    // The payment's money record is created in the bundle the caller passed, not in the default
    // bundle.
    assertSame(bundle, payment.getBaseMoneyReceived().getBundle());
  }

  @Test
  public void suspenseItemAndPaymentToUnapplied() {
    StatementInvoice statement = statement(InvoiceStatus.TC_BILLED.get(), new DateTime());

    // The policy number matches no policy, so that money goes to a suspense item, and the
    // statement's items stay unpaid.
    AgencyCyclePayment payment = AgencyPaymentDirector.createAgencyPaymentWithOneSuspenseItem(statement, $100, $100, $10, "NO-SUCH-1");
    payment.execute();
    AgencyPaymentDirector.payToUnapplied(_producer, $50);

    BaseNonReceivableDistItem suspense = payment.getNonReceivableDistItems()[0];
    assertEquals("NO-SUCH-1", suspense.getFieldValue(BaseSuspDistItem.POLICYNUMBER_PROP.get()));
    // The test expects $60: $10 from the suspense payment plus the $50 paid straight to unapplied.
    assertEquals($10.add($50), _producer.getUnappliedFund().getBalance());
    // The first item is untouched: its whole amount and its whole primary commission are still
    // unsettled.
    assertUnsettled(statement.getInvoiceItems()[0], statement.getInvoiceItems()[0].getAmount(),
        statement.getInvoiceItems()[0].getPrimaryCommissionAmount());
  }

  @Test
  public void earliestAndLatestBilledStatements() {
    // The planned statement is the oldest, yet the billed finders skip it and choose among the two
    // billed ones, two months and one month old.
    StatementInvoice planned = statement(InvoiceStatus.TC_PLANNED.get(), new DateTime().minusMonths(3));
    StatementInvoice earliest = statement(InvoiceStatus.TC_BILLED.get(), new DateTime().minusMonths(2));
    StatementInvoice latest = statement(InvoiceStatus.TC_BILLED.get(), new DateTime().minusMonths(1));

    assertSame(earliest, AgencyPaymentDirector.findEarliestBilledStatement(_producer));
    assertSame(latest, AgencyPaymentDirector.findLatestBilledStatement(_producer));
    assertSame(planned, _producer.getNextPlannedInvoice());
  }

  @Test(expected = IllegalArgumentException.class)
  public void nullStatementIsRefused() {
    // A null statement is refused with IllegalArgumentException before anything is built.
    AgencyPaymentDirector.createAgencyPayment(null, DataBuilder.getDefaultBundle(), false);
  }

  @Test
  public void promisesRecordWhatTheyPromiseWithoutPaying() {
    StatementInvoice statement = statement(InvoiceStatus.TC_BILLED.get(), new DateTime());
    InvoiceItem item = statement.getInvoiceItems()[0];

    AgencyCyclePromise undistributed = AgencyPromiseDirector.createUndistributedAgencyPromise(statement);
    AgencyCyclePromise withSuspense = AgencyPromiseDirector.createAgencyPromiseWithOneSuspenseItem(statement, $100, $100, $10, "NO-SUCH-2");
    AgencyPromiseDirector.createExecutedAndCommittedFullyDistributedPromise(statement);
    AgencyPromiseDirector.executePromiseWithExceptions(statement, $10, $5);

    assertEquals(statement.getNetAmount(), undistributed.getBaseMoneyReceived().getAmount());
    assertSame(_producer, undistributed.getProducer());
    assertEquals(1, withSuspense.getNonReceivableDistItems().length);
    // The item's promised amount adds up across the promises: once its full amount from the fully
    // distributed promise, and once its amount less the $10 exception, for example 2 × $100 − $10
    // = $190 on a $100 item.
    assertEquals(item.getAmount().add(item.getAmount()).subtract($10), item.getPromisedAmount());
    // Promises record amounts only, so the item's gross and commission stay wholly unsettled.
    assertUnsettled(item, item.getAmount(), item.getPrimaryCommissionAmount());
  }

  @Test
  public void paymentMoneyAndCreditFixtures() {
    StatementInvoice statement = statement(InvoiceStatus.TC_BILLED.get(), new DateTime());
    MonetaryAmount net = statement.getNetAmountDue();

    AgencyCyclePayment payment = new AgencyBillPaymentFixtureBuilder().withFullDistributionFor(statement).withSuspenseItem("S-1", $90)
        .createFixture().getAgencyBillPayment();
    AgencyBillMoneyRcvd money = new AgencyBillMoneyReceivedFixtureBuilder().withProducer(_producer).withAmount($50).createFixture().getMoney();
    AgencyCyclePayment credit = new AgencyBillCreditDistributionFixtureBuilder().withProducer(_producer).withDescription("Credit")
        .createUnexecutedFixture().getAgencyBillCreditDistribution();

    // The fixture receives the full net due plus $90 for the suspense item.
    assertEquals(net.add($90), payment.getBaseMoneyReceived().getAmount());
    for (InvoiceItem item : statement.getInvoiceItems()) {
      assertUnsettled(item, $0, $0);
    }
    BaseNonReceivableDistItem suspense = payment.getNonReceivableDistItems()[0];
    // $100 gross less $10 commission is the $90 that the suspense item added to the money
    // received.
    assertEquals($100, suspense.getGrossAmountToApply());
    assertEquals($10, suspense.getCommissionAmountToApply());
    // The separate $50 money-received fixture sits unapplied in the producer's fund.
    assertEquals($50, _producer.getUnappliedFund().getBalance());
    assertSame(_producer, money.getProducer());
    // A credit distribution is carried by a zero-dollar money record, so it brings in no money.
    assertTrue(credit.getBaseMoneyReceived() instanceof ZeroDollarAMR);
    assertEquals($0, credit.getBaseMoneyReceived().getAmount());
  }

  @Test
  public void promiseFixtureAndAPaymentAppliedFromIt() {
    StatementInvoice statement = statement(InvoiceStatus.TC_BILLED.get(), new DateTime());
    InvoiceItem item = statement.getInvoiceItems()[0];

    // A fully distributed promise records each item's amount as promised but settles nothing.
    AgencyCyclePromise promise = new AgencyBillPromiseFixtureBuilder().withFullDistributionFor(statement).createFixture().getAgencyBillPromise();
    assertEquals(item.getAmount(), item.getPromisedAmount());
    assertUnsettled(item, item.getAmount(), item.getPrimaryCommissionAmount());

    // Applying a payment from the promise settles the item that the promise alone left open.
    new AgencyBillPaymentFixtureBuilder().applyFromPromise(promise).createFixture();
    assertUnsettled(item, $0, $0);
  }
}
