/*
 * Gives test code ready-made payment plans and drives a payer's invoices through billing, due
 * dates and payment. Monthly and quarterly plans in the default builder currency are looked up by
 * a fixed name and created only if absent. Plans in any other currency are created fresh and
 * unnamed on every call. realisticBillAndPay walks invoices in event-date order, moving the clock
 * to each event and due date, and pays through createExecutedAndCommittedFullyPaidPayment.
 * Subclasses supply the invoice-item step used by createNewItemWithDateOnPolicyPeriod.
 */
package gw.api.databuilder;

import com.google.common.base.Objects;
import com.elnovio.bc.system.internal.InternalMethods;
import com.elnovio.commons.util.Relop;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.database.impl.QueryImpl;

import gw.api.domain.invoice.InvoicePayer;
import gw.api.web.payment.DirectBillPaymentFactory;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.entity.Charge;
import gw.bc.invoice.entity.Invoice;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.invoice.entity.PaymentPlan;
import gw.bc.invoice.entity.StatementInvoice;
import gw.bc.payment.entity.DirectBillMoneyRcvd;
import gw.bc.producer.entity.Producer;
import gw.pl.currency.typekey.Currency;

import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Helper methods for generating the BC core Invoice Payment-related entities
 */
public abstract class AbstractInvoicePayerBillDirector implements InvoicePayerBillDirector {

  /**
   * The fixed names let findPaymentPlanNamed reuse a default-currency plan committed by an earlier
   * call instead of creating another one.
   */
  private static final String _paymentPlanMonthly10Name = "10 Installment Monthly Payment Plan Via Director";
  private static final String _paymentPlanQuarterly3Name = "3 Installment Quarterly Payment Plan Via Director";

  public PaymentPlan getStandardMonthly10PaymentPlan(Currency currency) {
    if (Objects.equal(currency, BCDataBuilder.getDefaultBuilderCurrency())) {
      return getStandardMonthly10PaymentPlan();
    }

    return createStandardMonthly10PaymentPlan(currency, null);
  }

  @Override
  public PaymentPlan getStandardMonthly10PaymentPlan() {
    PaymentPlan paymentPlan = findPaymentPlanNamed(_paymentPlanMonthly10Name);
    if (paymentPlan != null) {
      return paymentPlan;
    } else {
      return createStandardMonthly10PaymentPlan(BCDataBuilder.getDefaultBuilderCurrency(),
          _paymentPlanMonthly10Name);
    }
  }

  /**
   * A null planName leaves the name unset on the builder. The plan allows up to 10 installments
   * and charges the fee on the down payment.
   */
  public PaymentPlan createStandardMonthly10PaymentPlan(Currency currency, @Nullable String planName) {
    PaymentPlanBuilder planBuilder = new PaymentPlanBuilder()
        .withCurrency(currency)
        .withMaximumNumberOfInstallments(10)
        .withFeeForDownPaymentNotSkipped();
    if (planName != null) {
      planBuilder.withName(planName);
    }
    return planBuilder.createAndCommit();
  }

  public PaymentPlan getStandardQuarterly3PaymentPlan(Currency currency) {
    if (Objects.equal(currency, BCDataBuilder.getDefaultBuilderCurrency())) {
      return getStandardQuarterly3PaymentPlan();
    }

    return createStandardQuarterly3PaymentPlan(currency, null);
  }

  @Override
  public PaymentPlan getStandardQuarterly3PaymentPlan() {
    PaymentPlan paymentPlan = findPaymentPlanNamed(_paymentPlanQuarterly3Name);
    if (paymentPlan != null) {
      return paymentPlan;
    } else {
      return createStandardQuarterly3PaymentPlan(BCDataBuilder.getDefaultBuilderCurrency(),
          _paymentPlanQuarterly3Name);
    }
  }

  public PaymentPlan createStandardQuarterly3PaymentPlan(Currency currency, @Nullable String planName) {
    PaymentPlanBuilder planBuilder = new PaymentPlanBuilder()
        .withCurrency(currency)
        .withMaximumNumberOfInstallments(3)
        .quarterly()
        .withFeeForDownPaymentNotSkipped();
    if (planName != null) {
      planBuilder.withName(planName);
    }
    return planBuilder.createAndCommit();
  }

  private PaymentPlan findPaymentPlanNamed(String paymentPlanName) {
    Query<PaymentPlan> q = new QueryImpl(PaymentPlan.TYPE.get());
    q.getPrimaryTableObject().getRestriction().compare(PaymentPlan.NAME_PROP.get(), Relop.EQ_RELOP, paymentPlanName, false);
    // Callers treat a null result as meaning no plan has that name, and they then create one.
    return q.getProcessor().getFirstResult();
  }

  @Override
  public void createExecutedAndCommittedFullyPaidPayment(Invoice invoice) {
    //this could be hid away in interface
    if (Account.class.isAssignableFrom(invoice.getPayer().getClass())) {
      // For an Account payer, this pays the full invoice amount and commits that payment's bundle.
      DirectBillMoneyRcvd moneyReceived = DirectBillPaymentFactory.pay(((Account) invoice.getPayer()), invoice.getAmount());
      moneyReceived.getBundle().commit();
    } else if (Producer.class.isAssignableFrom(invoice.getPayer().getClass())){
      // For a Producer payer, the cast throws ClassCastException unless the invoice is a
      // StatementInvoice. Any other payer type gets no payment.
      AgencyPaymentDirector.createExecutedAndCommittedFullyPaidAgencyPayment((StatementInvoice) invoice);
    }
  }

  @Override
  public void realisticBillAndPay(InvoicePayer invoicePayer, int numberOfInvoicesToAdvance, int numberOfInvoicesToFullyPay) {
    // Paid invoices are always a prefix of the advanced ones. For example, advancing 3 and paying
    // 2 bills invoices 0, 1 and 2 and pays invoices 0 and 1.
    if (numberOfInvoicesToFullyPay > numberOfInvoicesToAdvance) {
      throw new IllegalArgumentException("I will not pay more invoices than I advance!!!!");
    }

    ChangesCurrentTimeEmbeddableHelper.checkForAnnotation();

    List<Invoice> invoicesSortedByDate = invoicePayer.getInvoicesSortedByEventDate();

    for (int i = 0; i < invoicesSortedByDate.size(); i++) {
      // The loop stops after numberOfInvoicesToAdvance invoices or at the end of the list,
      // whichever comes first. Passing zero advances nothing.
      if (i >= numberOfInvoicesToAdvance) {
        break;
      }
      Invoice invoice = invoicesSortedByDate.get(i);

      // Adds the invoice to the payer's bundle so that makeBilled and commit go through that
      // bundle.
      invoice = invoicePayer.getBundle().add(invoice);

      //advance time to the invoice date and generate invoice
      ChangesCurrentTimeEmbeddableHelper.setCurrentTime(invoice.getEventDate().getTime());
      invoice.makeBilled();
      invoice.getBundle().commit();

      //pay invoice if should
      if (i < numberOfInvoicesToFullyPay) {
        // Payment happens after the billing commit, while the clock is still at the event date and
        // before the due-date step.
        createExecutedAndCommittedFullyPaidPayment(invoice);
      }

      //advance time to the due date and make due
      if (i != numberOfInvoicesToAdvance - 1) {
        ChangesCurrentTimeEmbeddableHelper.setCurrentTime(invoice.getDueDate().getTime());
        InternalMethods.asInvoiceInternal(invoice).makeDue();
        invoice.getBundle().commit();
      }
    }
  }

  @Override
  public InvoiceItem addNewItemToPolicyPeriodAndInvoice(PolicyPeriod policyPeriod, Invoice invoice) {
    // The item takes the invoice's event date and is then attached to that invoice.
    InvoiceItem invoiceItem = createNewItemWithDateOnPolicyPeriod(policyPeriod, invoice.getEventDate());
    InternalMethods.asInvoiceInternal(invoice).add(invoiceItem);
    return invoiceItem;
  }

  @Override
  public InvoiceItem createNewItemWithDateOnPolicyPeriod(PolicyPeriod policyPeriod, Date itemEventDate) {
    // Each call creates and executes a new premium charge on the policy period in its currency.
    // The subclass hook then builds the item from that charge.
    Charge charge = new ChargeBuilder()
        .withCurrency(policyPeriod.getCurrency())
        .asPremium()
        .onPolicyPeriod(policyPeriod)
        .onGeneralBillingInstruction(policyPeriod)
        .createAndExecuteBillingInstruction();

    return generateNewInvoiceItemWithEventDateAndCharge(itemEventDate, charge);
  }

  /**
   * Package-private hook where subclasses decide how an invoice item is built from the charge and
   * the event date.
   */
  abstract InvoiceItem generateNewInvoiceItemWithEventDateAndCharge(Date eventDate, Charge charge);
}
