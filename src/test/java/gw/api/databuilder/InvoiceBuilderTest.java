/*
 * Checks the builders for invoice items, account and statement invoices, and snapshots. An invoice
 * item built on a charge of an issued period takes the charge's amount and the primary commission
 * rate of its producer code, and it is put on a billed invoice through the builder. A billed
 * invoice refuses items added outside the builder. A statement built on a new agency bill cycle
 * gets a producer, a cycle and an invoice stream, all linked both ways. Snapshot items can be
 * built only for agency bill items, and building one for a direct bill item fails at once.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.entity.Charge;
import gw.bc.commission.entity.ItemCommission;
import gw.bc.invoice.entity.AccountInvoice;
import gw.bc.invoice.entity.AccountInvoicePolicyPeriodSnapshot;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.invoice.entity.InvoiceStream;
import gw.bc.invoice.entity.SnapshotInvoiceItem;
import gw.bc.invoice.entity.StatementInvoice;
import gw.bc.invoice.typekey.InvoiceItemType;
import gw.bc.invoice.typekey.InvoiceStatus;
import gw.bc.producer.agencybill.entity.AgencyBillCycle;
import gw.bc.producer.entity.Producer;
import gw.bc.producer.entity.ProducerStatement;
import gw.pl.currency.MonetaryAmount;

import org.junit.Test;

import java.util.Arrays;

public class InvoiceBuilderTest implements BCTestConstants, MonetaryTestConstants {

  @Test
  public void itemOnAPeriodsChargeTakesItsCommissionFromThePlanRate() {
    // The primary producer code is new and pay-on-pay at 10%, the rate the item's commission must
    // take.
    PolicyPeriod period = new IssuanceBuilder().withProducerCodeNewlyCreatedPrimaryPayOnPay(PERCENT_10).create();
    Charge charge = period.getCharges().get(0);
    AccountInvoice billed = new AccountInvoiceBuilder().withStatus(InvoiceStatus.TC_BILLED.get()).create();

    // Going through the builder's onInvoice is how an item gets onto a billed invoice, as the
    // second test shows.
    InvoiceItem item = new InvoiceItemBuilder().onCharge(charge).asInstallmentType().withPaidAmount($100).onInvoice(billed).create();

    assertEquals(charge.getAmount(), item.getAmount());
    assertSame(InvoiceItemType.TC_INSTALLMENT.get(), item.getType());
    assertEquals($100, item.getPaidAmount());
    // The gross unsettled amount is the item amount less the $100 paid.
    assertEquals(charge.getAmount().subtract($100), item.getGrossUnsettledAmount());
    ItemCommission commission = item.getActivePrimaryItemCommission();
    // compareTo compares by value rather than with equals, so the check does not depend on how
    // many decimal places the rate is stored with.
    assertEquals(0, PERCENT_10.compareTo(commission.getCommissionRate()));
    assertSame(period.getPrimaryPolicyCommission().getProducerCode(), commission.getProducerCode());
    // Moving the point one place left is 10% of the charge, so for example a charge of 1000 must
    // give a commission of 100.
    assertEquals(charge.getAmount().movePointLeft(1), item.getPrimaryCommissionAmount());
    assertSame(InvoiceStatus.TC_BILLED.get(), billed.getStatus());
    assertTrue(Arrays.asList(billed.getInvoiceItems()).contains(item));
    // An item on an account invoice is direct bill, not agency bill.
    assertFalse(item.isAgencyBill());
  }

  @Test(expected = IllegalStateException.class)
  public void billedInvoiceTakesNoItemOutsideTheBuilder() {
    AccountInvoice billed = new AccountInvoiceBuilder().withStatus(InvoiceStatus.TC_BILLED.get()).create();

    // Adding the item straight to a billed invoice must throw IllegalStateException, which the
    // test expects.
    billed.add(new InvoiceItemBuilder().withAmount($10).create());
  }

  @Test
  public void statementOnANewCycleGetsAProducerACycleAndAStream() {
    StatementInvoice statement = new StatementInvoiceBuilder().onNewAgencyBillCycle().create();

    assertSame(InvoiceStatus.TC_PLANNED.get(), statement.getStatus());
    // A new statement is planned and dated today.
    assertEquals(DateTimeUtil.getTodaysDate(), statement.getEventDate());
    Producer producer = statement.getPayer();
    InvoiceStream stream = (InvoiceStream) statement.getFieldValue(StatementInvoice.INVOICESTREAM_PROP.get());
    assertSame(producer, stream.getInvoicePayer());
    // The producer, the stream, the cycle and the statement must all point at each other.
    assertTrue(producer.getInvoicesSortedByEventDate().contains(statement));
    AgencyBillCycle cycle = producer.getAgencyBillCycles()[0];
    assertSame(statement, cycle.getStatementInvoice());
    assertSame(cycle, statement.getAgencyBillCycle());
    ProducerStatement producerStatement = new ProducerStatementBuilder().create();
    // A producer statement built with no arguments starts with a previous balance of zero.
    assertEquals(0, ((MonetaryAmount) producerStatement.getFieldValue(ProducerStatement.PREVIOUSBALANCE_PROP.get())).signum());
  }

  @Test
  public void snapshotsOfAnAgencyBillItemAndOfAPeriodOnAnAccountInvoice() {
    PolicyPeriod period = new IssuanceBuilder().create();
    StatementInvoice statement = new StatementInvoiceBuilder().onNewAgencyBillCycle().create();
    // Putting the item on a statement invoice makes it an agency bill item, which a snapshot
    // needs.
    InvoiceItem agencyBillItem = new InvoiceItemBuilder().onCharge(period.getCharges().get(0)).onInvoice(statement).create();

    SnapshotInvoiceItem snapshot = new SnapshotInvoiceItemBuilder().onInvoiceItem(agencyBillItem).onInvoice(statement)
        .withStatus(InvoiceStatus.TC_BILLED.get()).create();
    AccountInvoicePolicyPeriodSnapshot periodSnapshot = new AccountInvoicePolicyPeriodSnapshotBuilder().withPolicyPeriod(period)
        .withOutstandingAmount($1000).withRemainingBalance($100).create();

    assertSame(agencyBillItem, snapshot.getFieldValue(SnapshotInvoiceItem.INVOICEITEM_PROP.get()));
    assertSame(statement, snapshot.getFieldValue(SnapshotInvoiceItem.STATEMENTINVOICE_PROP.get()));
    assertEquals($1000, periodSnapshot.getFieldValue(AccountInvoicePolicyPeriodSnapshot.OUTSTANDINGAMOUNT_PROP.get()));
    assertEquals($100, periodSnapshot.getFieldValue(AccountInvoicePolicyPeriodSnapshot.REMAININGBALANCE_PROP.get()));
  }

  @Test(expected = IllegalArgumentException.class)
  public void directBillItemHasNoSnapshot() {
    // An item of a plain issuance is direct bill, so the argument is refused here, before create
    // is called.
    new SnapshotInvoiceItemBuilder().onInvoiceItem(new IssuanceBuilder().create().getInvoiceItems()[0]);
  }
}
