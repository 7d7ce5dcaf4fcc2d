package gw.api.databuilder;

import com.google.gdata.util.common.base.Pair;
import com.elnovio.bc.api.financials.MonetaryAmountsInternal;
import com.elnovio.bc.domain.producer.agencybill.impl.AgencyPromiseItemInternal;
import com.elnovio.bc.system.internal.InternalMethods;

import gw.api.web.producer.agencybill.AgencyBillMoneySetupFactory;
import gw.api.web.producer.agencybill.AgencyBillPromisedMoneySetup;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.invoice.entity.StatementInvoice;
import gw.bc.payment.entity.PromisedMoney;
import gw.bc.producer.agencybill.entity.AgencyCyclePromise;
import gw.bc.producer.agencybill.entity.AgencyPromiseItem;
import gw.bc.producer.agencybill.entity.AgencySuspPromiseItem;
import gw.pl.currency.MonetaryAmount;
import gw.pl.currency.typekey.Currency;
import gw.pl.persistence.core.Bundle;
import gw.pl.util.ArgCheck;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AgencyPromiseDirector {

  public static AgencyCyclePromise createFullyDistributedPromise(StatementInvoice statementInvoice) {
    // Defaults to the statement's own bundle.
    return createFullyDistributedPromise(statementInvoice, statementInvoice.getBundle());
  }

  public static AgencyCyclePromise createFullyDistributedPromise(StatementInvoice statementInvoice, Bundle bundle) {
    AgencyCyclePromise agencyCyclePromise = createUndistributedAgencyPromise(statementInvoice, bundle);
    for (InvoiceItem invoiceItem : statementInvoice.getInvoiceItems()) {
      MonetaryAmount grossAmountToApply = invoiceItem.getGrossUnsettledAmount();
      MonetaryAmount commissionAmountToApply = invoiceItem.getPrimaryCommissionReserve();
      // Items with both zero unsettled gross and zero commission reserve get no promise item, and
      // any existing one is left untouched.
      if (MonetaryAmountsInternal.isNotZero(grossAmountToApply) || MonetaryAmountsInternal.isNotZero(commissionAmountToApply)) {
        AgencyPromiseItem promiseItem = (AgencyPromiseItem) agencyCyclePromise.getDistItemFor(invoiceItem);
        // Reuses an existing item for this invoice item so it is not added to the promise twice.
        if (promiseItem == null) {
          promiseItem = (AgencyPromiseItem) agencyCyclePromise.addInvoiceItem(invoiceItem);
        }
        promiseItem.setGrossAmountToApply(grossAmountToApply);
        promiseItem.setCommissionAmountToApply(commissionAmountToApply);
      }
    }
    return agencyCyclePromise;
  }

  public static AgencyCyclePromise createFullyDistributedPromiseWithSuspenseItem(StatementInvoice statementInvoice, MonetaryAmount suspenseAmount, String suspensePolicyNumber, Bundle bundle) {
    // The promised money covers the statement net plus the suspense amount, so the suspense item
    // is funded on top of the statement. E.g. net 900, suspense 100: 1000 promised.
    AgencyCyclePromise agencyCyclePromise = createAgencyPromise(statementInvoice, suspenseAmount.add(statementInvoice.getNetAmount()), bundle);

    AgencySuspPromiseItem agencySuspensePromiseItem = new AgencySuspPromiseItemBuilder()
        .withCurrency(statementInvoice.getCurrency())
        .onDist(agencyCyclePromise)
        .withGrossAmountToApply(suspenseAmount)
        .withCommissionAmountToApply(MonetaryAmountsInternal.zeroOf(suspenseAmount.getCurrency()))
        .withPolicyNumber(suspensePolicyNumber)
        .create(bundle);
    agencySuspensePromiseItem.getBundle().commit();

    for (InvoiceItem invoiceItem : statementInvoice.getInvoiceItems()) {
      // Uses the item's full amount and primary commission amount rather than its unsettled
      // amounts, so partly settled items are promised in full again.
      MonetaryAmount grossAmountToApply = invoiceItem.getAmount();
      MonetaryAmount commissionAmountToApply = invoiceItem.getPrimaryCommissionAmount();
      AgencyPromiseItem agencyPromiseItem = new AgencyPromiseItemBuilder()
          .withCurrency(statementInvoice.getCurrency())
          .onAgencyPromise(agencyCyclePromise)
          .onInvoiceItem(invoiceItem)
          .grossAmount(grossAmountToApply)
          .commissionAmount(commissionAmountToApply)
          .create(bundle);
      // The bundle is committed after every item, so each item is persisted before the next one is
      // built.
      agencyPromiseItem.getBundle().commit();
    }
    return agencyCyclePromise;
  }


  /**
   *
   * Iff you know the commission calculations of your billing
   * system then you should create a promise create promise items
   * create mismatch exceptions with the following semantics:
   * Record on the invoice item when it is underpaid (a short pay)
   * or when the producer takes too much commission (over commit)
   *
   * @param statementInvoice
   * @param grossShortfall is the amount paid to promise item.invoice.amount
   * @param extraCommissionWithheld is the amount paid to promise item.invoice.extraCommissionWithheld
   */
  public static AgencyCyclePromise createAgencyPromiseWithAllInvoiceItemsAsMismatchExceptions(StatementInvoice statementInvoice, MonetaryAmount grossShortfall, MonetaryAmount extraCommissionWithheld) {
    return createAgencyPromiseWithAllInvoiceItemsAsMismatchExceptions(statementInvoice, grossShortfall, extraCommissionWithheld, statementInvoice.getBundle());
  }

  public static AgencyCyclePromise createAgencyPromiseWithAllInvoiceItemsAsMismatchExceptions(StatementInvoice statementInvoice, BigDecimal grossShortfall, BigDecimal extraCommissionWithheld) {
    // BigDecimal amounts are taken to be in the statement's currency.
    return createAgencyPromiseWithAllInvoiceItemsAsMismatchExceptions(statementInvoice, new MonetaryAmount(grossShortfall, statementInvoice.getCurrency()), new MonetaryAmount(extraCommissionWithheld, statementInvoice.getCurrency()));
  }

  public static AgencyCyclePromise createAgencyPromiseWithAllInvoiceItemsAsMismatchExceptions(StatementInvoice statementInvoice, MonetaryAmount grossShortfall, MonetaryAmount extraCommissionWithheld, Bundle bundle) {
    List<Pair<MonetaryAmount, MonetaryAmount>> mismatches = new ArrayList<Pair<MonetaryAmount, MonetaryAmount>>();
    for (InvoiceItem invoiceItem : statementInvoice.getInvoiceItems()) {
      // Only the number of invoice items matters: every item gets the same shortfall and extra
      // commission pair.
      mismatches.add(new Pair<MonetaryAmount, MonetaryAmount>(grossShortfall, extraCommissionWithheld));
    }
    return createAgencyPromiseWithInvoiceItemsMismatch(statementInvoice, mismatches, bundle);
  }

  /*
   * Create a Promise and Operational Distribution Items for all the Invoice Items, and then adjust those items to
   * cause the shortfalls (or excess amounts) specified
   */
  public static AgencyCyclePromise createAgencyPromiseWithInvoiceItemsMismatch(StatementInvoice statementInvoice, List<Pair<MonetaryAmount, MonetaryAmount>> mismatches) {
    return createAgencyPromiseWithInvoiceItemsMismatch(statementInvoice, mismatches, statementInvoice.getBundle());
  }

  public static AgencyCyclePromise createAgencyPromiseWithInvoiceItemsMismatch(StatementInvoice statementInvoice, List<Pair<MonetaryAmount, MonetaryAmount>> mismatches, Bundle bundle) {
    // Only promise items that already exist on the promise are adjusted here. The promised money
    // stays at the statement net amount whatever the mismatches are.
    AgencyCyclePromise agencyCyclePromise = createUndistributedAgencyPromise(statementInvoice, bundle);

    // mismatches are applied in policy number / event date order
    List<AgencyPromiseItem> promiseItems = agencyCyclePromise.getAgencyPromiseItems();
    // The list is sorted in place, so the n-th mismatch pair goes to the n-th item by policy
    // number and event date, not to the n-th entry of getInvoiceItems().
    Collections.sort(promiseItems, AgencyPromiseItemInternal.POLICYNUMBER_EVENTDATE);

    Pair<MonetaryAmount, MonetaryAmount> zeroMismatch = getZeroMismatchPair(statementInvoice);
    Iterator<Pair<MonetaryAmount, MonetaryAmount>> mismatchesIterator = mismatches.iterator();
    for (AgencyPromiseItem promiseItem : promiseItems) {
      Pair<MonetaryAmount, MonetaryAmount> mismatch;
      // With fewer pairs than items, the remaining items get a zero mismatch and are set to their
      // full unsettled amounts. Pairs beyond the item count are ignored, and an empty list leaves
      // every item fully paid.
      if (mismatchesIterator.hasNext()) {
        mismatch = mismatchesIterator.next();
      } else {
        mismatch = zeroMismatch;
      }

      // any short-fall is subtracted from the gross amount
      // any excess commission taken by the agent is added to commission
      InvoiceItem invoiceItem = promiseItem.getInvoiceItem();
      // Any shortfall lowers the gross and any extra withheld commission raises the commission.
      // E.g. unsettled gross 100, unsettled commission 10, mismatch (5, 2): gross 95, commission
      // 12, so the item nets 83 instead of 90.
      MonetaryAmount grossAmountToApply = invoiceItem.getGrossUnsettledAmount().subtract(mismatch.getFirst());
      MonetaryAmount commissionAmountToApply = invoiceItem.getUnsettledCommission().add(mismatch.getSecond());
      promiseItem.setGrossAmountToApply(grossAmountToApply);
      promiseItem.setCommissionAmountToApply(commissionAmountToApply);
    }

    return agencyCyclePromise;
  }

  private static Pair<MonetaryAmount, MonetaryAmount> getZeroMismatchPair(StatementInvoice statementInvoice) {
    // Both zeros are in the statement currency, so they can be subtracted from and added to its
    // items' amounts.
    return new Pair<MonetaryAmount, MonetaryAmount>(MonetaryAmountsInternal.zeroOf(statementInvoice.getCurrency()), MonetaryAmountsInternal.zeroOf(statementInvoice.getCurrency()));
  }

  /**
   * create distributable money for a statement for
   * the full payment, but do not create any promise items.
   * <p/>
   * agencyCyclePromise to be distributed will have a single promised money
   *
   * @param statementInvoice
   * @return agencyCycleExecutePromise
   */
  public static AgencyCyclePromise createUndistributedAgencyPromise(StatementInvoice statementInvoice) {
    return createUndistributedAgencyPromise(statementInvoice, statementInvoice.getBundle());
  }

  public static AgencyCyclePromise createUndistributedAgencyPromise(StatementInvoice statementInvoice, Bundle bundle) {
    ArgCheck.nonNull(statementInvoice, "StatementInvoice");

    // create the empty promise
    MonetaryAmount amountToPromise = statementInvoice.getNetAmount();
    // The promised amount is the statement net amount; no promise items are added here.
    return createAgencyPromise(statementInvoice, amountToPromise, bundle);
  }

  /**
   * create promised money for a specifid amount to a statement
   * promise has a single promised money
   *
   * @param statementInvoice
   * @return agencyCycleExecutePromise
   */
  public static AgencyCyclePromise createAgencyPromise(StatementInvoice statementInvoice, MonetaryAmount amountToPromise) {
    return createAgencyPromise(statementInvoice, amountToPromise, statementInvoice.getBundle());
  }

  public static AgencyCyclePromise createAgencyPromise(StatementInvoice statementInvoice, MonetaryAmount amountToPromise, Bundle bundle) {
    ArgCheck.nonNull(statementInvoice, "StatementInvoice");

    //create a producer payer promised money setup
    AgencyBillPromisedMoneySetup moneySetup = AgencyBillMoneySetupFactory.createNewPromisedMoney(InternalMethods.asInvoiceInternal(statementInvoice).getProducerPayer(), bundle);

    //attach to the specified statement invoice and set the amount
    moneySetup.addDistributeToStatements(new StatementInvoice[]{statementInvoice});
    // The money of a promised money setup is cast to PromisedMoney to set its amount.
    PromisedMoney moneyReceived = (PromisedMoney) moneySetup.getMoney();
    moneyReceived.setAmount(amountToPromise);

    // create the empty promise
    return moneySetup.prepareDistribution();
  }

  /**
   * create promised money for a statement with a single suspense item,
   * but do not create any promise items.
   *
   * @param statementInvoice
   * @param amountToPromise
   * @param suspensePolicyNumber
   * @return agencyCycleExecutePromise
   */
  public static AgencyCyclePromise createAgencyPromiseWithOneSuspenseItem(StatementInvoice statementInvoice, MonetaryAmount amountToPromise, MonetaryAmount grossAmountToSuspense, MonetaryAmount commissionAmountToSuspense, String suspensePolicyNumber) {
    ArgCheck.nonNull(statementInvoice, "StatementInvoice");

    // create some undistributed promised money
    PromisedMoneyBuilder promisedMoneyBuilder = new PromisedMoneyBuilder()
        .withCurrency(statementInvoice.getCurrency())
        .withAmount(amountToPromise)
        .onProducer(statementInvoice.getAgencyBillCycle().getProducer());

    // create the empty promise
    AgencyCyclePromise promise = new AgencyCyclePromiseBuilder()
        .withCurrency(statementInvoice.getCurrency())
        .withPromisedMoneyReceived(promisedMoneyBuilder)
        .create();

    // create a suspense item
    new AgencySuspPromiseItemBuilder()
        .withCurrency(statementInvoice.getCurrency())
        .withPolicyNumber(suspensePolicyNumber)
        .withGrossAmountToApply(grossAmountToSuspense)
        .withCommissionAmountToApply(commissionAmountToSuspense)
        .onDist(promise).create();

    //done
    return promise;
  }

  public static AgencyCyclePromise createAgencyPromiseWithOneSuspenseItem(StatementInvoice statementInvoice, BigDecimal amountToPromise, BigDecimal grossAmountToSuspense, BigDecimal commissionAmountToSuspense, String suspensePolicyNumber) {
    Currency currency = statementInvoice.getCurrency();
    return createAgencyPromiseWithOneSuspenseItem(statementInvoice, new MonetaryAmount(amountToPromise, currency), new MonetaryAmount(grossAmountToSuspense, currency), new MonetaryAmount(commissionAmountToSuspense, currency), suspensePolicyNumber);
  }

  /**
   * create and execute a promise for a statement with one suspense item
   * and promise items that would fully pay the statement.
   *
   * @param statementInvoice
   * @param netAmountToSuspense
   * @param commissionAmountToSuspense
   * @return agencyCycleExecutePromise
   */
  public static AgencyCyclePromise createAndExecuteAgencyPromiseThatWouldFullyPayStatementAndHasOneSuspenseItem(StatementInvoice statementInvoice, MonetaryAmount netAmountToSuspense, MonetaryAmount commissionAmountToSuspense) {
    // The suspense gross is net plus commission, and only the net is added to the promised amount.
    // E.g. net 50, commission 5: suspense gross 55 and promised amount = statement net + 50.
    MonetaryAmount grossAmountToSuspense = netAmountToSuspense.add(commissionAmountToSuspense);
    MonetaryAmount amountToPay = statementInvoice.getNetAmount().add(netAmountToSuspense);

    // use the createAgencyPromiseWithOneSuspenseItem to populate amount and suspense item
    AgencyCyclePromise promise = createAgencyPromiseWithOneSuspenseItem(statementInvoice, amountToPay, grossAmountToSuspense, commissionAmountToSuspense, "11111");

    // now add the promise items that create promise items that would fully pay.
    addPromiseItemsThatWouldFullyPayStatement(promise, statementInvoice);

    // Execution runs after all items are added; the commit then persists the promise's bundle.
    promise.execute();
    promise.getBundle().commit();
    return promise;
  }

  public static AgencyCyclePromise createAndExecuteAgencyPromiseThatWouldFullyPayStatementAndHasOneSuspenseItem(StatementInvoice statementInvoice, BigDecimal netAmountToSuspense, BigDecimal commissionAmountToSuspense) {
    Currency currency = statementInvoice.getCurrency();
    return createAndExecuteAgencyPromiseThatWouldFullyPayStatementAndHasOneSuspenseItem(statementInvoice, new MonetaryAmount(netAmountToSuspense, currency), new MonetaryAmount(commissionAmountToSuspense, currency));
  }


  /**
   * create a promise for just this invoice item
   * @param invoiceItem
   */
  public static AgencyCyclePromise createAgencyPromiseForOneFullyPaidInvoiceItem(InvoiceItem invoiceItem) {
    return createAgencyPromiseForOneFullyPaidInvoiceItem(invoiceItem, invoiceItem.getBundle());
  }

  public static AgencyCyclePromise createAgencyPromiseForOneFullyPaidInvoiceItem(InvoiceItem invoiceItem, Bundle bundle) {
    // Full amount and primary commission amount are used, not unsettled amounts.
    MonetaryAmount commissionAmountToApply = invoiceItem.getPrimaryCommissionAmount();
    MonetaryAmount grossAmountToApply = invoiceItem.getAmount();
    return createAgencyPromiseForOneInvoiceItem(invoiceItem, grossAmountToApply, commissionAmountToApply, bundle);
  }

  /**
   * create a promise for just this invoice item
   * @param invoiceItem
   */
  public static AgencyCyclePromise createAgencyPromiseWithMismatchForOneInvoiceItem(InvoiceItem invoiceItem, MonetaryAmount grossShortfall, MonetaryAmount excessCommissionWithheld) {
    return createAgencyPromiseWithMismatchForOneInvoiceItem(invoiceItem, grossShortfall, excessCommissionWithheld, invoiceItem.getBundle());
  }

  public static AgencyCyclePromise createAgencyPromiseWithMismatchForOneInvoiceItem(InvoiceItem invoiceItem, BigDecimal grossShortfall, BigDecimal excessCommissionWithheld) {
    Currency currency = invoiceItem.getCurrency();
    return createAgencyPromiseWithMismatchForOneInvoiceItem(invoiceItem, new MonetaryAmount(grossShortfall, currency), new MonetaryAmount(excessCommissionWithheld, currency));
  }

  public static AgencyCyclePromise createAgencyPromiseWithMismatchForOneInvoiceItem(InvoiceItem invoiceItem, MonetaryAmount grossShortfall, MonetaryAmount excessCommissionWithheld, Bundle bundle) {
    // E.g. amount 100, commission 10, shortfall 5, excess 2: gross 95, commission 12.
    MonetaryAmount commissionAmountToApply = invoiceItem.getPrimaryCommissionAmount().add(excessCommissionWithheld);
    MonetaryAmount grossAmountToApply = invoiceItem.getAmount().subtract(grossShortfall);
    return createAgencyPromiseForOneInvoiceItem(invoiceItem, grossAmountToApply, commissionAmountToApply, bundle);
  }

  public static AgencyCyclePromise createAgencyPromiseForOneInvoiceItem(InvoiceItem invoiceItem, MonetaryAmount grossAmountToApply, MonetaryAmount commissionAmountToApply) {
    return createAgencyPromiseForOneInvoiceItem(invoiceItem, grossAmountToApply, commissionAmountToApply, invoiceItem.getBundle());
  }

  public static AgencyCyclePromise createAgencyPromiseForOneInvoiceItem(InvoiceItem invoiceItem, BigDecimal grossAmountToApply, BigDecimal commissionAmountToApply) {
    Currency currency = invoiceItem.getCurrency();
    return createAgencyPromiseForOneInvoiceItem(invoiceItem, new MonetaryAmount(grossAmountToApply, currency), new MonetaryAmount(commissionAmountToApply, currency));
  }

  public static AgencyCyclePromise createAgencyPromiseForOneInvoiceItem(InvoiceItem invoiceItem, MonetaryAmount grossAmountToApply, MonetaryAmount commissionAmountToApply, Bundle bundle) {
    // Only agency bill items are accepted, which makes the cast of the item's invoice to
    // StatementInvoice below hold.
    if (!invoiceItem.isAgencyBill()) {
      throw new IllegalArgumentException("Cannot create promises off of direct bill items, because promises currently need a cycle");
    }
    StatementInvoice statementInvoice = (StatementInvoice) invoiceItem.getInvoice();

    //set some undistributed
    AgencyCyclePromise agencyCyclePromise =
        new AgencyCyclePromiseBuilder()
            .withCurrency(statementInvoice.getCurrency())
            .withPromisedMoneyReceived(new PromisedMoneyBuilder()
                .withCurrency(statementInvoice.getCurrency())
                .onProducer(statementInvoice.getAgencyBillCycle().getProducer())
                .withAmount(grossAmountToApply.subtract(commissionAmountToApply))
            )
            .create(bundle);

    // The promised money above is gross minus commission, so it exactly covers this single item.
    // E.g. gross 100, commission 15: 85 promised.
    AgencyPromiseItem agencyPromiseItem = new AgencyPromiseItemBuilder()
        .withCurrency(statementInvoice.getCurrency())
        .onAgencyPromise(agencyCyclePromise)
        .onInvoiceItem(invoiceItem)
        .grossAmount(grossAmountToApply)
        .commissionAmount(commissionAmountToApply)
        .create(bundle);
    agencyPromiseItem.getBundle().commit();

    return agencyCyclePromise;
  }

  /**
   * Create an promise for this statement that has only
   * mismatch exceptions and execute it. the promise
   * will have a promised money and agency promise items
   * <p/>
   *
   * @param grossShortfall        an amount paid to each statement.grossReceived
   * @param extraCommissionWithheld an excessCommissionWithheld paid to eacg statement.commissionReceived
   * @param statementInvoice      the statement to give a promise
   * @return agencyCycleExecutePromise
   */
  public static AgencyCyclePromise executePromiseWithExceptions(StatementInvoice statementInvoice, BigDecimal grossShortfall, BigDecimal extraCommissionWithheld) {
    Currency currency = statementInvoice.getCurrency();
    return executePromiseWithExceptions(statementInvoice, new MonetaryAmount(grossShortfall, currency), new MonetaryAmount(extraCommissionWithheld, currency));
  }

  public static AgencyCyclePromise executePromiseWithExceptions(StatementInvoice statementInvoice, MonetaryAmount grossShortfall, MonetaryAmount extraCommissionWithheld) {
    // Every item gets the same shortfall and extra commission before execution.
    AgencyCyclePromise promise = createAgencyPromiseWithAllInvoiceItemsAsMismatchExceptions(statementInvoice, grossShortfall, extraCommissionWithheld);
    promise.execute();
    promise.getBundle().commit();
    return promise;
  }

  /**
   * creates a promise item for each invoice item of the statement
   * <p/>
   * NOTE we turn them all into fully paid promise items for their unsettled amounts
   *
   * @param agencyCyclePromise
   * @param statementInvoice
   */
  public static void addPromiseItemsThatWouldFullyPayStatement(AgencyCyclePromise agencyCyclePromise, StatementInvoice statementInvoice) {
    // Items are created in the statement's bundle and are not committed here; the caller commits.
    for (InvoiceItem invoiceItem : statementInvoice.getInvoiceItems()) {
      MonetaryAmount grossAmountToApply = invoiceItem.getGrossUnsettledAmount();
      // Unsettled amounts are used, so already settled parts of an item are not promised again.
      MonetaryAmount commissionAmountToApply = invoiceItem.getUnsettledCommission();
      new AgencyPromiseItemBuilder()
          .withCurrency(statementInvoice.getCurrency())
          .onAgencyPromise(agencyCyclePromise)
          .onInvoiceItem(invoiceItem)
          .fullyPaid(invoiceItem)
          .grossAmount(grossAmountToApply)
          .commissionAmount(commissionAmountToApply)
          .create(statementInvoice.getBundle());
    }
  }

  /**
   * Create and execute an agency promise for the full payment
   *
   * @param statementInvoice
   */
  public static AgencyCyclePromise createExecutedAndCommittedFullyDistributedPromise(StatementInvoice statementInvoice) {
    // Builds the promise, executes it, then commits its bundle, in that order.
    AgencyCyclePromise fullyDistributedPromise = createFullyDistributedPromise(statementInvoice);
    fullyDistributedPromise.execute();
    fullyDistributedPromise.getBundle().commit();
    return fullyDistributedPromise;
  }
}
