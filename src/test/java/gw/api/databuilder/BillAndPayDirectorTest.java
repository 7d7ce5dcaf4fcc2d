package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.api.domain.invoice.InvoicePayer;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.transaction.entity.AcctSuspenseContext;
import gw.bc.accounting.transaction.entity.AcctSuspenseReleaseTxn;
import gw.bc.accounting.transaction.entity.BaseSuspenseTxn;
import gw.bc.accounting.transaction.entity.NonReceivableItemContext;
import gw.bc.accounting.transaction.entity.ProdSuspenseContext;
import gw.bc.accounting.transaction.entity.ProdSuspenseReleaseTxn;
import gw.bc.delinquency.entity.DelinquencyPlan;
import gw.bc.invoice.entity.Invoice;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.invoice.entity.PaymentPlan;
import gw.bc.invoice.entity.StatementInvoice;
import gw.bc.invoice.typekey.InvoiceStatus;
import gw.bc.payment.entity.BaseSuspDistItem;
import gw.bc.producer.entity.Producer;
import gw.bc.producer.entity.ProducerCode;
import gw.entity.IEntityType;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;
import gw.testharness.ChangesCurrentTime;
import gw.testharness.TestBase;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.List;

/**
 * Drives the direct bill and agency bill directors through billing and paying as the test clock
 * moves, then checks invoice statuses, unsettled amounts, plans and fixtures. The class is marked
 * as changing the current time, which the directors need before they bill and pay; the nested
 * unmarked test shows that without the mark the call is refused. A shared assertion reads the
 * first four invoices in event-date order, and a helper commits suspense release transactions so
 * that each director's query can be checked against them.
 */
@ChangesCurrentTime
public class BillAndPayDirectorTest extends TestBase implements BCTestConstants, MonetaryTestConstants {

  /**
   * This nested class extends the test base without the time-changing mark, so calling the
   * director from it is expected to throw.
   */
  static class UnmarkedTest extends TestBase {
    void billAndPay(InvoicePayer payer) {
      new DirectBillDirector().realisticBillAndPay(payer, 1, 1);
    }
  }

  /**
   * The expected pattern: the first two invoices are due, the third is billed, and the fourth is
   * still planned. The first is fully paid, the second fully unpaid, and the third was billed at
   * the current clock time.
   */
  private static void assertBilledAndPaid(List<Invoice> invoices) {
    assertSame(InvoiceStatus.TC_DUE.get(), invoices.get(0).getStatus());
    assertSame(InvoiceStatus.TC_DUE.get(), invoices.get(1).getStatus());
    assertSame(InvoiceStatus.TC_BILLED.get(), invoices.get(2).getStatus());
    assertSame(InvoiceStatus.TC_PLANNED.get(), invoices.get(3).getStatus());
    for (InvoiceItem item : invoices.get(0).getInvoiceItems()) {
      // signum is compared rather than a $0 amount, so any zero counts whatever its currency
      // scale.
      assertEquals(0, item.getGrossUnsettledAmount().signum());
    }
    assertEquals(invoices.get(1).getAmount(), sumUnsettled(invoices.get(1)));
    assertEquals(invoices.get(2).getEventDate(), DateTimeUtil.getNow());
  }

  /**
   * Adds up the gross unsettled amount of every item, starting from $0, so an invoice with no
   * items gives $0.
   */
  private static MonetaryAmount sumUnsettled(Invoice invoice) {
    MonetaryAmount sum = $0;
    for (InvoiceItem item : invoice.getInvoiceItems()) {
      sum = sum.add(item.getGrossUnsettledAmount());
    }
    return sum;
  }

  @Test
  public void directBillPayerIsBilledAndPaidAsTheClockMoves() {
    DirectBillDirector director = new DirectBillDirector();
    Account account = (Account) director.createInvoicePayerWithOnePolicyOnMonthly10($1000);

    director.realisticBillAndPay(account, 3, 1);

    List<Invoice> invoices = account.getInvoicesSortedByEventDate();
    // 11 invoices are expected for the single policy, one more than the ten installments the
    // payment plan allows at most.
    assertEquals(11, invoices.size());
    assertBilledAndPaid(invoices);
    assertSame(director.getStandardMonthly10PaymentPlan(), invoices.get(0).getInvoiceItems()[0].getPolicyPeriod().getPaymentPlan());
    assertEquals(10, director.getStandardMonthly10PaymentPlan().getFieldValue(PaymentPlan.MAXIMUMNUMBEROFINSTALLMENTS_PROP.get()));
  }

  @Test(expected = IllegalArgumentException.class)
  public void payingMoreThanItAdvancesIsRefused() {
    DirectBillDirector director = new DirectBillDirector();
    // The test expects an IllegalArgumentException when the second count (2) is larger than the
    // first (1).
    director.realisticBillAndPay(director.createInvoicePayerWithOnePolicyOnMonthly10($1000), 1, 2);
  }

  @Test(expected = IllegalArgumentException.class)
  public void testWithoutTheAnnotationMayNotBillAndPay() {
    new UnmarkedTest().billAndPay(new DirectBillDirector().createInvoicePayerWithOnePolicyOnMonthly10($1000));
  }

  @Test
  public void agencyBillProducersStatementsAreBilledAndPaid() {
    AgencyBillDirector director = new AgencyBillDirector();
    Producer single = director.createInvoicePayerWithOnePolicyOnMonthly10($1000);
    Producer several = director.createProducerWithPolicysOnMonthly10(3, $1000, PERCENT_10, null);
    ProducerCode[] codes = director.createProducersOnNewCommissionPlan(PERCENT_10, PERCENT_25);

    director.realisticBillAndPay(single, 3, 1);

    assertBilledAndPaid(single.getInvoicesSortedByEventDate());
    StatementInvoice first = (StatementInvoice) several.getInvoicesSortedByEventDate().get(0);
    // The three policies of one producer bill onto one shared first statement, one item each.
    assertEquals(3, first.getInvoiceItems().length);
    // The 10% and 25% producer codes end up on the same commission plan.
    assertSame(codes[0].getCommissionPlan(), codes[1].getCommissionPlan());
  }

  @Test
  public void premiumReportingPoliciesOnDirectAndAgencyBill() {
    PolicyPeriod direct = PremiumReportDirector.createPremiumReportingPolicyDirectBill($1000, "PR-1", PERCENT_10, PERCENT_25, null);
    PolicyPeriod agency = PremiumReportDirector.createPremiumReportingPolicyAgencyBill($1000, "PR-2", PERCENT_10, PERCENT_25, null);
    DelinquencyPlan plan = PremiumReportDirector.createTestDelinquencyPlan(USD, null);

    InvoiceItem[] directItems = direct.getInvoiceItems();
    assertEquals(2, directItems.length);
    // The $1000 reporting premium is expected as two items, the first $250.00.
    assertEquals(new BigDecimal("250.00"), directItems[0].getAmount().getAmount());
    assertEquals("PR-1", direct.getPolicyNumber());
    assertEquals(Boolean.TRUE, direct.getPaymentPlan().getFieldValue(PaymentPlan.REPORTING_PROP.get()));
    assertEquals("PR-2", agency.getPolicyNumber());
    // On agency bill, the invoice payer is the producer behind the period's primary commission.
    assertSame(agency.getPrimaryPolicyCommission().getProducerCode().getProducer(), agency.getInvoiceItems()[0].getInvoice().getPayer());
    assertNotNull(plan);
  }

  @Test
  public void suspenseReleaseTransactionsOfASuspenseItem() {
    Account account = new AccountBuilder().create();
    BaseSuspDistItem item = (BaseSuspDistItem) new DirectBillPaymentFixtureBuilder().withPayerAccount(account)
        .withSuspenseItem($100, "UNKNOWN-2").createFixture().getDirectBillPayment().getNonReceivableDistItems()[0];

    // No release transaction is committed yet, so the query's first result is null.
    assertNull(new DirectBillDirector().getSuspenseReleaseTxns(item).getFirstResult());
    BaseSuspenseTxn accountRelease = release(AcctSuspenseReleaseTxn.TYPE.get(), AcctSuspenseContext.TYPE.get(), item);
    BaseSuspenseTxn producerRelease = release(ProdSuspenseReleaseTxn.TYPE.get(), ProdSuspenseContext.TYPE.get(), item);

    // Each director finds only its own kind of release: the direct bill director finds the account
    // release and the agency bill director the producer release.
    assertSame(accountRelease, new DirectBillDirector().getSuspenseReleaseTxns(item).getOnlyResult());
    assertSame(producerRelease, new AgencyBillDirector().getSuspenseReleaseTxns(item).getOnlyResult());
  }

  /**
   * Creates the transaction and its context in a fresh bundle, links the context to both, and
   * commits so that the directors' queries can find them.
   */
  private static BaseSuspenseTxn release(IEntityType txnType, IEntityType contextType, BaseSuspDistItem item) {
    Bundle bundle = new Bundle();
    BaseSuspenseTxn txn = bundle.newBeanInstance(txnType);
    Bean context = bundle.newBeanInstance(contextType);
    context.setFieldValue(NonReceivableItemContext.TRANSACTION_PROP.get(), txn);
    context.setFieldValue(AcctSuspenseContext.BASENONRECEIVABLEDISTITEM_PROP.get(), item);
    bundle.commit();
    return txn;
  }
}
