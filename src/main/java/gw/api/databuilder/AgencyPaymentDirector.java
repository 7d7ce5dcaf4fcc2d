package gw.api.databuilder;

import com.google.common.base.Preconditions;
import com.google.gdata.util.common.base.Pair;
import com.elnovio.bc.api.financials.MonetaryAmountsInternal;
import com.elnovio.bc.domain.invoice.impl.InvoiceItemInternal;
import com.elnovio.bc.domain.payment.impl.AgencyBillMoneyRcvdImpl;
import com.elnovio.bc.domain.payment.impl.AgencyPaymentItemImpl;
import com.elnovio.bc.domain.payment.impl.AgencyPaymentItemInternal;
import com.elnovio.bc.domain.producer.agencybill.impl.AgencyBillCycleInternal;
import com.elnovio.bc.system.internal.InternalMethods;
import com.elnovio.pl.system.util.DateTimeUtil;

import gw.api.domain.accounting.ChargePatternKey;
import gw.api.financials.MonetaryAmounts;
import gw.api.web.payment.PaymentInstrumentFactory;
import gw.api.web.producer.agencybill.AgencyBillMoneySetupFactory;
import gw.api.web.producer.agencybill.AgencyBillPaymentMoneySetup;
import gw.bc.account.typekey.PolicyRole;
import gw.bc.invoice.entity.Invoice;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.invoice.entity.StatementInvoice;
import gw.bc.invoice.typekey.InvoiceStatus;
import gw.bc.payment.entity.AgencyBillMoneyRcvd;
import gw.bc.payment.entity.AgencyPaymentItem;
import gw.bc.payment.entity.BaseDistItem;
import gw.bc.producer.agencybill.entity.AgencyBillCycle;
import gw.bc.producer.agencybill.entity.AgencyCyclePayment;
import gw.bc.producer.entity.Producer;
import gw.pl.currency.MonetaryAmount;
import gw.pl.currency.typekey.Currency;
import gw.pl.persistence.core.Bundle;
import gw.pl.util.ArgCheck;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Static helpers that build agency bill payments against statement invoices. They can leave gross
 * or commission mismatches on chosen items, and they can optionally stamp the dates that staging
 * tests read.
 */
public class AgencyPaymentDirector {

  /**
   * Creates an agency payment for a statement and leaves it to require action with a single exception.  Specify
   * the difference between gross paid and amount due, and commission paid and amount due.
   *
   * @param statementInvoice the statement invoice to apply a payment and exception against
   * @param grossShortfall   gross amount to underpay and leave owing (a positive number to enter the single exception)
   * @param excessCommissionWithheld commission to withhold for this invoice item
   * @return AgencyCyclePayment with a single exception
   */
  public static AgencyCyclePayment createAgencyPaymentWithOneException(StatementInvoice statementInvoice, MonetaryAmount grossShortfall, MonetaryAmount excessCommissionWithheld) {
    // A null bundle means the payment is created on the statement's bundle.
    return createAgencyPaymentWithOneException(statementInvoice, grossShortfall, excessCommissionWithheld, (Bundle)null);
  }

  /**
   * Creates an agency payment for a statement and leaves it to require action with a single exception.  Specify
   * the difference between gross paid and amount due, and commission paid and amount due.
   *
   * @param statementInvoice the statement invoice to apply a payment and exception against
   * @param grossShortfall   gross amount to underpay and leave owing (a positive number to enter the single exception)
   * @return AgencyCyclePayment with a single exception
   */
  public static AgencyCyclePayment createAgencyPaymentWithOneException(StatementInvoice statementInvoice, BigDecimal grossShortfall, BigDecimal excessCommissionWithheld) {
    return createAgencyPaymentWithOneException(statementInvoice,
                                               new MonetaryAmount(grossShortfall, statementInvoice.getCurrency()),
                                               new MonetaryAmount(excessCommissionWithheld, statementInvoice.getCurrency()));
  }

  public static AgencyCyclePayment createAgencyPaymentWithOneException(StatementInvoice statementInvoice, MonetaryAmount grossShortfall, MonetaryAmount excessCommissionWithheld, Bundle bundle) {
    Currency currency = statementInvoice.getCurrency();

    // A null bundle falls back to the statement's bundle only for the payment itself. The item
    // builders below receive the bundle exactly as passed.
    AgencyCyclePayment agencyCyclePayment = createAgencyPayment(statementInvoice, bundle != null ? bundle : statementInvoice.getBundle(), false);

    InvoiceItem[] invoiceItems = statementInvoice.getInvoiceItemsWithoutCommissionRemainder();
    // Sorts the returned array in place, so the item chosen for the exception is stable for a
    // given statement.
    Arrays.sort(invoiceItems, InvoiceItemInternal.POLICYNUMBER_EVENTDATE);

    // Throws ArrayIndexOutOfBoundsException when the statement has no invoice items outside
    // commission remainder items. After the sort, only the first item by policy number and then
    // event date gets the shortfall and extra commission; every later item is paid in full.
    InvoiceItem invoiceItem = invoiceItems[0];
    // A positive shortfall underpays the item. For example, 100.00 gross unsettled with a 10.00
    // shortfall applies 90.00, and 15.00 unsettled commission with 5.00 excess withheld applies
    // 20.00.
    MonetaryAmount grossAmountToApply = invoiceItem.getGrossUnsettledAmount().subtract(grossShortfall);
    MonetaryAmount commissionAmountToApply = invoiceItem.getUnsettledCommission().add(excessCommissionWithheld);
    new AgencyPaymentItemBuilder()
        .withCurrency(currency)
        .onAgencyPayment(agencyCyclePayment)
        .onInvoiceItem(invoiceItem)
        .fullyPaid(invoiceItem)
        .grossAmount(grossAmountToApply)
        .commissionAmount(commissionAmountToApply)
      .create(bundle);

    for (int i = 1; i < invoiceItems.length; i++) {
      invoiceItem = invoiceItems[i];
      grossAmountToApply = invoiceItem.getGrossUnsettledAmount();
      commissionAmountToApply = invoiceItem.getUnsettledCommission();
      new AgencyPaymentItemBuilder()
          .withCurrency(currency)
          .onAgencyPayment(agencyCyclePayment)
          .onInvoiceItem(invoiceItem)
          .fullyPaid(invoiceItem)
          .grossAmount(grossAmountToApply)
          .commissionAmount(commissionAmountToApply)
        .create(bundle);
    }
    return agencyCyclePayment;
  }

  /**
   * Creates an Agency Payment with a single Suspense Payment Item for the remainder that was not applied to any Invoice Item
   *
   * @param statementInvoice the StatementInvoice to pay
   * @param amountToPay the total this payment will receive.
   * @param grossAmountForSuspenseItem the amount to pay the suspense item with
   * @param commissionAmountForSuspenseItem the commission within grossAmountForSuspenseItem
   * @param suspensePolicyNumber the policy number to use for the suspense item.  Necessary because it is a distribution item instead of an item on the statement.
   * @return the AgencyCyclePayment representing this payment
   */
  public static AgencyCyclePayment createAgencyPaymentWithOneSuspenseItem(StatementInvoice statementInvoice, MonetaryAmount amountToPay, MonetaryAmount grossAmountForSuspenseItem,
                                                                          MonetaryAmount commissionAmountForSuspenseItem, String suspensePolicyNumber) {
    ArgCheck.nonNull(statementInvoice, "StatementInvoice");
    Bundle bundle = statementInvoice.getBundle();
    Currency currency = statementInvoice.getCurrency();
    AgencyBillMoneyRcvd agencyBillMoneyReceived =
        new AgencyMoneyReceivedBuilder()
            .withCurrency(currency)
            .onProducer(statementInvoice.getAgencyBillCycle().getProducer())
            .withAmount(amountToPay)
            .asCash()
          .create(bundle);
    AgencyCyclePayment payment =
        new AgencyCyclePaymentBuilder()
            .withCurrency(currency)
            .withAgencyBillMoneyReceived(agencyBillMoneyReceived)
          .create(bundle);
    // The suspense item is attached to the distribution rather than to an invoice item, so the
    // statement's own items get no payment items here. Nothing in this method checks amountToPay
    // against the suspense amounts.
    new AgencySuspPmntItemBuilder()
        .withCurrency(currency)
        .withPolicyNumber(suspensePolicyNumber)
        .withGrossAmountToApply(grossAmountForSuspenseItem)
        .withCommissionAmountToApply(commissionAmountForSuspenseItem)
        .onDist(payment)
      .create(bundle);
    return payment;
  }

  /**
   * Creates and executes/commits an Agency Payment for a statement and leaves it to require action with all
   * invoice items as exceptions.  Specify the difference between gross paid and amount due, and commission paid
   * and amount due.
   *
   * @param statementInvoice       the statement invoice to apply a payment and exception against
   * @param grossShortfall         gross amount to underpay each exception (a positive number to enter the exception)
   * @param extraCommissionWithheld commission to withhold in each exception
   * @return AgencyCyclePayment with all exceptions and executed/committed
   */
  public static AgencyCyclePayment createExecutedAndCommittedAgencyPaymentWithCommissionMismatchExceptions(StatementInvoice statementInvoice, BigDecimal grossShortfall, BigDecimal extraCommissionWithheld) {
    return createExecutedAndCommittedAgencyPaymentWithCommissionMismatchExceptions(statementInvoice,
            new MonetaryAmount(grossShortfall, statementInvoice.getCurrency()),
            new MonetaryAmount(extraCommissionWithheld, statementInvoice.getCurrency()));
  }

  public static AgencyCyclePayment createExecutedAndCommittedAgencyPaymentWithCommissionMismatchExceptions(StatementInvoice statementInvoice, MonetaryAmount grossShortfall, MonetaryAmount extraCommissionWithheld) {
    return createExecutedAndCommittedAgencyPaymentWithCommissionMismatchExceptions(statementInvoice, grossShortfall, extraCommissionWithheld, statementInvoice.getBundle());
  }

  public static AgencyCyclePayment createExecutedAndCommittedAgencyPaymentWithCommissionMismatchExceptions(StatementInvoice statementInvoice, MonetaryAmount grossShortfall, MonetaryAmount extraCommissionWithheld, Bundle bundle) {
    AgencyCyclePayment agencyCyclePayment = createAgencyPaymentWithAllInvoiceItemsAsMismatchExceptions(statementInvoice, grossShortfall, extraCommissionWithheld, bundle);
    // The payment is executed before the commit, so the executed state is saved with the payment's
    // own bundle, which may differ from the bundle passed in.
    agencyCyclePayment.execute();
    agencyCyclePayment.getBundle().commit();
    return agencyCyclePayment;
  }

  /**
   * Creates an agency payment for a statement and leaves it to require action with all invoice items as exceptions.
   * Specify the difference between gross paid and amount due, and commission paid and amount due.
   *
   * @param statementInvoice       the statement invoice to apply a payment and exception against
   * @param grossShortfall         gross amount to underpay each exception (a positive number to enter the exception)
   * @param extraCommissionWithheld commission to withhold in each exception
   * @return AgencyCyclePayment with all exceptions
   */
  public static AgencyCyclePayment createAgencyPaymentWithAllInvoiceItemsAsMismatchExceptions(StatementInvoice statementInvoice, BigDecimal grossShortfall, BigDecimal extraCommissionWithheld) {
    return createAgencyPaymentWithAllInvoiceItemsAsMismatchExceptions(statementInvoice,
        new MonetaryAmount(grossShortfall, statementInvoice.getCurrency()),
        new MonetaryAmount(extraCommissionWithheld, statementInvoice.getCurrency()));
  }

  /**
   * Creates an agency payment for a statement and leaves it to require action with all invoice items as exceptions.
   * Specify the difference between gross paid and amount due, and commission paid and amount due.
   *
   * @param statementInvoice       the statement invoice to apply a payment and exception against
   * @param grossShortfall         gross amount to underpay each exception (a positive number to enter the exception)
   * @param extraCommissionWithheld commission to withhold in each exception
   * @return AgencyCyclePayment with all exceptions
   */
  public static AgencyCyclePayment createAgencyPaymentWithAllInvoiceItemsAsMismatchExceptions(StatementInvoice statementInvoice, MonetaryAmount grossShortfall, MonetaryAmount extraCommissionWithheld) {
    return createAgencyPaymentWithAllInvoiceItemsAsMismatchExceptions(statementInvoice, grossShortfall, extraCommissionWithheld, statementInvoice.getBundle());
  }

  /**
   * Creates an agency payment for a statement and leaves it to require action with all invoice items as exceptions.
   * Specify the difference between gross paid and amount due, and commission paid and amount due.
   *
   * @param statementInvoice       the statement invoice to apply a payment and exception against
   * @param grossShortfall         gross amount to underpay each exception (a positive number to enter the exception)
   * @param extraCommissionWithheld commission to withhold in each exception
   * @return AgencyCyclePayment with all exceptions
   */
  public static AgencyCyclePayment createAgencyPaymentWithAllInvoiceItemsAsMismatchExceptions(StatementInvoice statementInvoice, MonetaryAmount grossShortfall, MonetaryAmount extraCommissionWithheld, Bundle bundle) {
    // Only the number of invoice items matters here: each one adds the same pair. getInvoiceItems
    // is used here, not getInvoiceItemsWithoutCommissionRemainder, so the count can exceed the
    // number of payment items. The extra pairs are then ignored.
    List<Pair<MonetaryAmount, MonetaryAmount>> mismatches = new ArrayList<>();
    for (InvoiceItem invoiceItem : statementInvoice.getInvoiceItems()) {
      mismatches.add(new Pair<>(grossShortfall, extraCommissionWithheld));
    }
    return createAgencyPaymentWithInvoiceItemsMismatch(statementInvoice, mismatches, bundle);
  }

  /**
   * Each pair holds a gross shortfall, subtracted from the item's unsettled gross, and a
   * commission amount, added to its unsettled commission. Pairs are applied in policy number and
   * event date order.
   */
  public static AgencyCyclePayment createAgencyPaymentWithInvoiceItemsMismatch(StatementInvoice statementInvoice, List<Pair<MonetaryAmount, MonetaryAmount>> mismatches) {
    return createAgencyPaymentWithInvoiceItemsMismatch(statementInvoice, mismatches, statementInvoice.getBundle());
  }

  /**
   * Sets up the AgencyCyclePayment as if it was executed. Set appliedDate on AgencyMoneyReceived to current date. Set distributedDate on AgencyCyclePayment to current date. Set executedDate on all AgencyPaymentItems to current date.
   *
   * @param statementInvoice StatementInvoice to make payment against
   * @return AgencyCyclePayment with the executed dates set
   */
  public static AgencyCyclePayment createFullyPaidAgencyPaymentForStagingTest(StatementInvoice statementInvoice) {
    // An empty mismatch list gives every item the zero mismatch, so each is applied at its full
    // unsettled gross and commission.
    return createAgencyPaymentWithInvoiceItemsMismatch(statementInvoice, new ArrayList<Pair<MonetaryAmount, MonetaryAmount>>(), statementInvoice.getBundle(), true);
  }

  public static AgencyCyclePayment createAgencyPaymentWithInvoiceItemsMismatch(StatementInvoice statementInvoice, List<Pair<MonetaryAmount, MonetaryAmount>> mismatches, Bundle bundle) {
    return createAgencyPaymentWithInvoiceItemsMismatch(statementInvoice, mismatches, bundle, false);
  }

  /**
   * Create an agency payment with mismatch on invoice item levels.
   *
   * @param statementInvoice          StatementInvoice to pay against
   * @param mismatches  List of mismatches to apply to each invoice item
   * @param bundle                    the bundle to create on
   * @param forStagingTestPhase       boolean to denote whether this is being used for staging tests
   * @return the created AgencyCyclePayment
   */
  public static AgencyCyclePayment createAgencyPaymentWithInvoiceItemsMismatch(StatementInvoice statementInvoice, List<Pair<MonetaryAmount, MonetaryAmount>> mismatches, Bundle bundle, boolean forStagingTestPhase) {
    Date today = DateTimeUtil.getNow();
    // Passing true makes createAgencyPayment add every invoice item to the payment, so the list
    // sorted below holds one payment item per invoice item.
    AgencyCyclePayment agencyCyclePayment = createAgencyPayment(statementInvoice, bundle, true);
    if(forStagingTestPhase){
      // The distributed date and the applied date are set once here. Executed dates are set per
      // item in the loop below, each from its own call to getNow, so they can differ slightly from
      // today.
      InternalMethods.asAgencyCyclePaymentInternal(agencyCyclePayment).setDistributedDate(today);
      ((AgencyBillMoneyRcvdImpl)agencyCyclePayment.getBaseMoneyReceived()).setAppliedDate(today);
    }
    List<AgencyPaymentItem> paymentItems = agencyCyclePayment.getAgencyPaymentItems();
    // Sorting by policy number and then event date fixes the order in which mismatch pairs are
    // consumed: the caller's i-th pair goes to the i-th item in this order, not the order the
    // caller may expect from the statement.
    Collections.sort(paymentItems, AgencyPaymentItemInternal.POLICYNUMBER_EVENTDATE);

    Pair<MonetaryAmount, MonetaryAmount> zeroMismatch = getZeroMismatchPair(statementInvoice);
    // Items beyond the end of the list get a zero mismatch and are paid in full. Pairs beyond the
    // number of payment items are never read.
    Iterator<Pair<MonetaryAmount, MonetaryAmount>> mismatchesIterator = mismatches.iterator();

    for (AgencyPaymentItem paymentItem : paymentItems) {
      Pair<MonetaryAmount, MonetaryAmount> mismatch;
      if (mismatchesIterator.hasNext()) {
        mismatch = mismatchesIterator.next();
      } else {
        mismatch = zeroMismatch;
      }
      InvoiceItem invoiceItem = paymentItem.getInvoiceItem();
      // The first value of the pair is subtracted from gross, and the second is added to
      // commission. A pair (10.00, 5.00) on an item with 100.00 gross and 15.00 commission
      // unsettled applies 90.00 gross and 20.00 commission.
      MonetaryAmount grossAmountToApply = invoiceItem.getGrossUnsettledAmount()
          .subtract(mismatch.getFirst());
      MonetaryAmount commissionAmountToApply = invoiceItem.getUnsettledCommission()
          .add(mismatch.getSecond());

      paymentItem.setGrossAmountToApply(grossAmountToApply);
      paymentItem.setCommissionAmountToApply(commissionAmountToApply);
      if(forStagingTestPhase){
        ((AgencyPaymentItemImpl)paymentItem).setExecutedDate(DateTimeUtil.getNow());
      }
    }
    return agencyCyclePayment;
  }

  private static Pair<MonetaryAmount, MonetaryAmount> getZeroMismatchPair(StatementInvoice statementInvoice) {
    return new Pair<>(MonetaryAmountsInternal.zeroOf(statementInvoice.getCurrency()), MonetaryAmountsInternal.zeroOf(statementInvoice.getCurrency()));
  }

  /**
   * Finds and returns the first BILLED StatementInvoice in the producer's agency bill cycles sorted by
   * AgencyBillCycleInternal.STATEMENTDATE_OLDEST_TO_NEWEST.
   * @param producer to get statement from
   * @return the first BILLED statement
   */
  public static StatementInvoice findEarliestBilledStatement(Producer producer) {
    return findFirstBilledStatementInList(producer, AgencyBillCycleInternal.STATEMENTDATE_OLDEST_TO_NEWEST);
  }

  /**
   * Finds and returns the first BILLED StatementInvoice in the producer's agency bill cycles sorted by
   * AgencyBillCycleInternal.STATEMENTDATE.
   * @param producer to get statement from
   * @return the first BILLED statement
   */
  public static StatementInvoice findLatestBilledStatement(Producer producer) {
    // STATEMENTDATE orders newest first, so the first BILLED statement in that order is the latest.
    return findFirstBilledStatementInList(producer, AgencyBillCycleInternal.STATEMENTDATE);
  }


  /**
   * Creates a Payment for a statement using a single commission percentage applied to only the premium InvoiceItems.
   *
   * @param statementInvoice the statement invoice to apply a payment and exception against
   * @param extraCommissionPercentWithheld   the percent of extra commission withheld above the commission reserve amount
   * @return AgencyCyclePayment Invoice with items applied, and every exception is a percentage error.
   */
  public static AgencyCyclePayment createAgencyPaymentWithPremiumInvoiceItemsAsCommissionMismatchExceptions(StatementInvoice statementInvoice, BigDecimal extraCommissionPercentWithheld) {
    return createAgencyPaymentWithPremiumInvoiceItemsAsCommissionMismatchExceptions(statementInvoice, extraCommissionPercentWithheld, statementInvoice.getBundle());
  }

  public static AgencyCyclePayment createAgencyPaymentWithPremiumInvoiceItemsAsCommissionMismatchExceptions(StatementInvoice statementInvoice, BigDecimal extraCommissionPercentWithheld, Bundle bundle) {
    AgencyCyclePayment agencyCyclePayment = createAgencyPayment(statementInvoice, bundle, false);

    InvoiceItem[] invoiceItems = statementInvoice.getInvoiceItemsWithoutCommissionRemainder();
    for (InvoiceItem invoiceItem : invoiceItems) {
      MonetaryAmount grossAmountToApply = invoiceItem.getGrossUnsettledAmount();

      // This converts a percentage of gross into an amount. For example, 250.00 at 2.5 gives
      // 625.000, then 6.25000 after moving the point left two places.
      MonetaryAmount extraCommissionWithheld = grossAmountToApply.multiply(extraCommissionPercentWithheld).movePointLeft(2);
      // Rounds to the currency's scale using banker's rounding. In a two-decimal currency, 10.50
      // gross at 5 percent gives 0.525, which rounds to 0.52, not 0.53.
      extraCommissionWithheld = MonetaryAmounts.scaleToCurrency(extraCommissionWithheld, RoundingMode.HALF_EVEN);

      // The base is the total primary commission reserve, not the unsettled commission. The extra
      // amount is computed for every item but added only for premium charges, so non-premium items
      // apply exactly their reserve.
      MonetaryAmount commissionAmountToApply = invoiceItem.getTotalCommissionReserveForRole(PolicyRole.TC_PRIMARY.get());
      if (invoiceItem.getCharge().getChargePattern().equals(ChargePatternKey.PREMIUM.get())) {
        commissionAmountToApply = commissionAmountToApply.add(extraCommissionWithheld);
      }
      // This relies on prepareDistribution having created a distribution item for every invoice
      // item returned by getInvoiceItemsWithoutCommissionRemainder.
      BaseDistItem paymentItem = agencyCyclePayment.getDistItemFor(invoiceItem);
      paymentItem.setGrossAmountToApply(grossAmountToApply);
      paymentItem.setCommissionAmountToApply(commissionAmountToApply);
    }
    return agencyCyclePayment;
  }

  /**
   * Pays in gross all the wanted Invoice Items on the given Invoice creating an AgencyCyclePayment.
   */
  public static AgencyCyclePayment createAgencyPayment(StatementInvoice statementInvoice) {
    return createAgencyPayment(statementInvoice, statementInvoice.getBundle(), false);
  }

  public static AgencyCyclePayment createAgencyPayment(StatementInvoice statementInvoice, Bundle bundle) {
    return createAgencyPayment(statementInvoice, bundle, false);
  }

  /**
   * Pays in gross all the wanted Invoice Items on the given Invoice creating an AgencyCyclePayment.
   *
   */
  public static AgencyCyclePayment createAgencyPayment(StatementInvoice statementInvoice, Bundle bundle, boolean forStagingTest) {
    ArgCheck.nonNull(statementInvoice, "StatementInvoice");
    MonetaryAmount amountToPay = statementInvoice.getNetAmountDue();
    // A negative net amount due is rejected here. Zero is allowed and takes the zero-dollar money
    // branch below instead of a cash payment.
    Preconditions.checkArgument(amountToPay.signum() >= 0, "Net Amount Due on Statement Invoice %s is negative: %s", statementInvoice, amountToPay);
    AgencyBillPaymentMoneySetup moneySetup;
    // A positive amount due is paid as cash for exactly the net amount due.
    if (MonetaryAmountsInternal.isPositive(amountToPay)) {
      moneySetup = AgencyBillMoneySetupFactory.createNewPaymentMoney(InternalMethods.asInvoiceInternal(statementInvoice).getProducerPayer(), bundle);
      AgencyBillMoneyRcvd moneyReceived = (AgencyBillMoneyRcvd) moneySetup.getMoney();
      moneyReceived.setPaymentInstrument(PaymentInstrumentFactory.getCashPaymentInstrument());
      moneyReceived.setAmount(amountToPay);
    } else {
      moneySetup = AgencyBillMoneySetupFactory.createNewZeroDollarMoney(InternalMethods.asInvoiceInternal(statementInvoice).getProducerPayer(), bundle);
    }
    // The statement must be registered before prepareDistribution, because that call builds the
    // payment from the statements added to the setup.
    moneySetup.addDistributeToStatements(statementInvoice);
    AgencyCyclePayment payment = moneySetup.prepareDistribution();
    if (forStagingTest) {
      //Add all the invoice items here so that staging tests can set the executed/applied dates separately
      addAllInvoiceItems(statementInvoice, payment);
    }
    return payment;
  }

  private static void addAllInvoiceItems(StatementInvoice statementInvoice, AgencyCyclePayment agencyCyclePayment) {
    for(InvoiceItem invoiceItem : statementInvoice.getInvoiceItems()){
      agencyCyclePayment.addInvoiceItem(invoiceItem);
    }
  }

  /**
   * Creates and commits an AgencyMoneyReceived and an AgencyCyclePayment on a single AgencyPaymentItem
   *
   * @param amount      the gross amount to pay on the InvoiceItem
   * @param invoiceItem the InvoiceItem to make a payment on
   */
  public static void makeAgencyPayment(MonetaryAmount amount, InvoiceItem invoiceItem) {
    makeAgencyPayment(amount, invoiceItem, invoiceItem.getBundle());
  }

  /**
   * Creates and commits an AgencyMoneyReceived and an AgencyCyclePayment on a single AgencyPaymentItem
   *
   * @param amount      the gross amount to pay on the InvoiceItem
   * @param invoiceItem the InvoiceItem to make a payment on
   * @param bundle        The Bundle to create the AgencyMoneyReceived/AgencyCyclePayment on
   */
  public static void makeAgencyPayment(MonetaryAmount amount, InvoiceItem invoiceItem, Bundle bundle) {
    Invoice invoice = invoiceItem.getInvoice();
    Preconditions.checkState(invoice instanceof StatementInvoice, "Can only make Agency Payments on an Invoice Item <%s> that is on an Agency Bill Statement. Invoice: %s", invoiceItem, invoice);

    StatementInvoice statementInvoice = (StatementInvoice) invoice;
    // The money received is the gross amount net of the primary commission. For example, 100.00
    // gross with 10.00 commission records 90.00 received, while the item applies 100.00 gross and
    // 10.00 commission.
    MonetaryAmount commissionAmount = invoiceItem.getPrimaryCommissionAmount();
    Producer producer = InternalMethods.asInvoiceItemInternal(invoiceItem).getProducerPayer();
    AgencyCyclePayment agencyCyclePayment = new AgencyCyclePaymentBuilder()
        .withCurrency(statementInvoice.getCurrency())
        .withAgencyBillMoneyReceived(new AgencyMoneyReceivedBuilder()
                .withCurrency(statementInvoice.getCurrency())
                .asNotExecuted()
                .onProducer(producer)
                .withAmount(amount.subtract(commissionAmount)))
      .create(bundle);
    AgencyPaymentItem agencyPaymentItem =
        new AgencyPaymentItemBuilder()
            .withCurrency(statementInvoice.getCurrency())
            .onAgencyPayment(agencyCyclePayment)
            .onInvoiceItem(invoiceItem)
            .grossAmount(amount)
            .commissionAmount(commissionAmount)
          .create(bundle);
    // The commit happens before execute, and nothing in this method commits again afterwards. Any
    // changes made by execute stay uncommitted in the bundle.
    agencyPaymentItem.getBundle().commit();
    agencyCyclePayment.execute();
  }

  /**
   * Builds and commits an AgencyCyclePayment associated with a single Producer/single AgencyMoneyReceived with a
   * single AgencyPaymentItem associated to the InvoiceItem specified
   *
   * @param invoiceItem            the InvoiceItem specified for the associated AgencyPaymentItem
   * @param grossAmountToApply     the gross amount to allocate in the AgencyPaymentItem
   * @param commissionAmountToApply the commission amount to allocate in the AgencyPaymentItem
   * @return AgencyCyclePayment with one item
   */
  public static AgencyCyclePayment createAgencyPaymentForOneInvoiceItem(InvoiceItem invoiceItem, MonetaryAmount grossAmountToApply, MonetaryAmount commissionAmountToApply) {
    return createAgencyPaymentForOneInvoiceItem(invoiceItem, grossAmountToApply, commissionAmountToApply, null);
  }

  /**
   * Builds an AgencyCyclePayment associated with a single Producer/single AgencyMoneyReceived with a
   * single AgencyPaymentItem associated to the InvoiceItem specified, with the applied, distributed and executed
   * dates set to the current date and without committing.
   *
   * @param invoiceItem            the InvoiceItem specified for the associated AgencyPaymentItem
   * @param grossAmountToApply     the gross amount to allocate in the AgencyPaymentItem
   * @param commissionAmountToApply the commission amount to allocate in the AgencyPaymentItem
   * @return AgencyCyclePayment with one item
   */
  public static AgencyCyclePayment createAgencyPaymentForOneInvoiceItemForStagingTableTest(InvoiceItem invoiceItem, MonetaryAmount grossAmountToApply, MonetaryAmount commissionAmountToApply) {
    return createAgencyPaymentForOneInvoiceItem(invoiceItem, grossAmountToApply, commissionAmountToApply, null, true);
  }

  /**
   * Creates and commits an AgencyCyclePayment associated with a single Producer/single AgencyMoneyReceived with a
   * single AgencyPaymentItem associated to the InvoiceItem specified
   *
   * @param invoiceItem            the InvoiceItem specified for the associated AgencyPaymentItem
   * @param grossAmountToApply     the gross amount to allocate in the AgencyPaymentItem
   * @param commissionAmountToApply the commission amount to allocate in the AgencyPaymentItem
   * @param bundle                 the Bundle to create the AgencyCyclePayment and its item on, may be null
   * @return AgencyCyclePayment with one item
   */
  public static AgencyCyclePayment createAgencyPaymentForOneInvoiceItem(InvoiceItem invoiceItem, MonetaryAmount grossAmountToApply, MonetaryAmount commissionAmountToApply, @Nullable Bundle bundle) {
    return createAgencyPaymentForOneInvoiceItem(invoiceItem, grossAmountToApply, commissionAmountToApply, bundle, false);
  }

  private static AgencyCyclePayment createAgencyPaymentForOneInvoiceItem(InvoiceItem invoiceItem, MonetaryAmount grossAmountToApply, MonetaryAmount commissionAmountToApply, @Nullable Bundle bundle, boolean forStagingTest){
    // The producer comes from the item's active primary item commission. The check below requires
    // that producer to exist and to have an agency bill plan.
    Producer producer = InternalMethods.asItemCommissionInternal(invoiceItem.getActivePrimaryItemCommission()).getProducerCode().getProducer();
    Preconditions.checkArgument(producer != null && producer.getAgencyBillPlan() != null,
        "InvoiceItem must have an Active Primary Producer with an AgencyBillPlan to make an AgencyBill Payment");
    // For an item that is not agency bill, the producer's next planned invoice is used. Here the
    // statement only supplies the currency for the three builders, and a null next planned invoice
    // would throw on getCurrency.
    StatementInvoice statementInvoice = invoiceItem.isAgencyBill()  ? (StatementInvoice) invoiceItem.getInvoice() : producer.getNextPlannedInvoice();
    AgencyBillMoneyRcvd agencyMoneyReceived = new AgencyMoneyReceivedBuilder()
        .withCurrency(statementInvoice.getCurrency())
        .asNotExecuted()
        .onProducer(producer)
        .withAmount(grossAmountToApply.subtract(commissionAmountToApply))
      .create(bundle);
    AgencyCyclePayment agencyCyclePayment = new AgencyCyclePaymentBuilder()
        .withCurrency(statementInvoice.getCurrency())
        .withAgencyBillMoneyReceived(agencyMoneyReceived)
      .create(bundle);
    AgencyPaymentItem agencyPaymentItem = new AgencyPaymentItemBuilder()
        .withCurrency(statementInvoice.getCurrency())
        .onAgencyPayment(agencyCyclePayment)
        .onInvoiceItem(invoiceItem)
        .grossAmount(grossAmountToApply)
        .commissionAmount(commissionAmountToApply)
      .create(bundle);
    // The staging path stamps the applied, distributed and executed dates with one instant and
    // leaves the bundle uncommitted for the caller. The other path commits but sets no dates.
    if(forStagingTest){
      Date today = DateTimeUtil.getNow();
      ((AgencyBillMoneyRcvdImpl)agencyMoneyReceived).setAppliedDate(today);
      InternalMethods.asAgencyCyclePaymentInternal(agencyCyclePayment).setDistributedDate(today);
      ((AgencyPaymentItemImpl)agencyPaymentItem).setExecutedDate(today);
    }else {
      agencyPaymentItem.getBundle().commit();
    }
    return agencyCyclePayment;
  }

  /**
   * Walks the cycles in comparator order and returns the first statement whose status is BILLED.
   * Returns null when no cycle has one, so callers must handle null.
   */
  private static StatementInvoice findFirstBilledStatementInList(Producer producer, Comparator<AgencyBillCycle> agencyBillCycleComparator) {
    List<AgencyBillCycle> agencyBillCycles = InternalMethods.asProducerInternal(producer).getAgencyBillCyclesSorted(agencyBillCycleComparator);
    for (AgencyBillCycle agencyBillCycle : agencyBillCycles) {
      StatementInvoice statementInvoice = agencyBillCycle.getStatementInvoice();
      if (statementInvoice.getStatus().equals(InvoiceStatus.TC_BILLED.get())) {
        return statementInvoice;
      }
    }
    return null;
  }

  /**
   * Zero shortfall and zero extra commission on every item yield a payment that applies each
   * item's full unsettled gross and commission, executed and committed.
   */
  public static AgencyCyclePayment createExecutedAndCommittedFullyPaidAgencyPayment(StatementInvoice statementInvoice) {
    MonetaryAmount zero = MonetaryAmountsInternal.zeroOf(statementInvoice.getCurrency());
    return createExecutedAndCommittedAgencyPaymentWithCommissionMismatchExceptions(statementInvoice, zero, zero);
  }

  /**
   * No statement is added for distribution, so the money is executed and committed without being
   * distributed to any invoice item.
   */
  public static AgencyBillMoneyRcvd payToUnapplied(Producer producer, MonetaryAmount amount) {
    AgencyBillPaymentMoneySetup moneySetup = AgencyBillMoneySetupFactory.createNewPaymentMoney(producer, producer.getBundle());
    AgencyBillMoneyRcvd newMoney = (AgencyBillMoneyRcvd) moneySetup.getMoney();
    newMoney.setPaymentInstrument(PaymentInstrumentFactory.getCashPaymentInstrument());
    newMoney.setAmount(amount);
    newMoney.execute();
    newMoney.getBundle().commit();
    return newMoney;
  }

}
