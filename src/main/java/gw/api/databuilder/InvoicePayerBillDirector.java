/*
 * Declares a contract, with no state of its own, for creating invoice payers on a monthly plan,
 * billing and paying them a given number of times, adding invoice items to policy periods and
 * invoices, and fetching standard payment plans. It also covers recording a fully paid payment on
 * an invoice and querying suspense transactions for a distribution item.
 */
package gw.api.databuilder;

import gw.api.database.IQueryBeanResult;
import gw.api.domain.invoice.InvoicePayer;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.transaction.entity.BaseSuspenseTxn;
import gw.bc.invoice.entity.Invoice;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.invoice.entity.PaymentPlan;
import gw.bc.payment.entity.BaseSuspDistItem;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;
import java.util.Date;

public interface InvoicePayerBillDirector {

  public InvoicePayer createInvoicePayerWithOnePolicyOnMonthly10(MonetaryAmount premium);

  /**
   * This overload also takes taxes and fees as a bare BigDecimal next to the MonetaryAmount
   * premium.
   */
  public InvoicePayer createInvoicePayerWithOnePolicyOnMonthly10(MonetaryAmount premium, BigDecimal taxesAndFees);

  public void realisticBillAndPay(InvoicePayer invoicePayer, int numberOfBills, int numberOfPayments);

  public InvoiceItem addNewItemToPolicyPeriodAndInvoice(PolicyPeriod policyPeriod, Invoice invoice);

  public InvoiceItem createNewItemWithDateOnPolicyPeriod(PolicyPeriod policyPeriod, Date date);

  public PaymentPlan getStandardMonthly10PaymentPlan();

  public PaymentPlan getStandardQuarterly3PaymentPlan();

  public void createExecutedAndCommittedFullyPaidPayment(Invoice invoice);

  /**
   * @return all SuspenseReleaseTxns for the given BaseSuspDistItem
   */
  public IQueryBeanResult<BaseSuspenseTxn> getSuspenseReleaseTxns(BaseSuspDistItem suspDistItem);
}
