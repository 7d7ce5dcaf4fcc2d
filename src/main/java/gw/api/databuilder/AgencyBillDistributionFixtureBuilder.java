/*
 * Gathers planned allocations for invoice items and suspense items through fluent calls while
 * keeping a running net amount, then on createFixture builds money received through the subclass's
 * createMoneySetup, prepares an agency cycle distribution from it and adds one distribution item
 * per plan. The ExecuteAndCommit choice then decides whether the distribution is executed and its
 * bundle committed, left untouched, or only stamped with today's dates for staging. The paying
 * producer can be set directly or inferred from a statement invoice, a policy period's primary
 * commission, or a single primary commission earner among the items, and it must be known before
 * creation. Each instance can create its fixture only once, and getAgencyBillDistribution works
 * only after that.
 */
package gw.api.databuilder;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.elnovio.bc.api.financials.MonetaryAmountsInternal;
import com.elnovio.bc.domain.payment.impl.BaseDistItemImpl;
import com.elnovio.bc.system.dependency.BCDependencies;
import com.elnovio.bc.system.internal.InternalMethods;
import com.elnovio.pl.system.util.DateTimeUtil;

import gw.api.util.Ratio;
import gw.api.web.invoice.InvoiceItems;
import gw.api.web.payment.AllocationPool;
import gw.api.web.producer.agencybill.AgencyBillMoneyReceivedSetup;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.invoice.entity.Invoice;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.invoice.entity.StatementInvoice;
import gw.bc.payment.entity.BaseDistItem;
import gw.bc.payment.entity.BaseSuspDistItem;
import gw.bc.producer.agencybill.entity.AgencyCycleDist;
import gw.bc.producer.agencybill.typekey.DistItemDisposition;
import gw.bc.producer.entity.Producer;
import gw.bc.producer.entity.ProducerCode;
import gw.pl.currency.MonetaryAmount;
import gw.pl.currency.typekey.Currency;
import gw.pl.persistence.core.Bundle;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract base class for fluently generating agency bill distributions (i.e. automatic distributions)
 * of invoice items as well as distributions of suspense items.
 *
 * @param <T> the concrete subclass, so that the fluent methods return the subclass type without downcasting, e.g.
 *            <pre>
 *            public class Redemption extends BuilderClassSuperclass<Redemption>
 *            </pre>
 */
public abstract class AgencyBillDistributionFixtureBuilder<T extends AgencyBillDistributionFixtureBuilder> {
  /**
   * The unchecked cast is valid only when the subclass binds T to itself.
   */
  protected T self() {
    return (T) this;
  }

  /**
   * Set only at the end of a successful createFixture; it blocks a second creation and gates
   * getAgencyBillDistribution.
   */
  private boolean _areFixturesCreated;

  enum ExecuteAndCommit {
    No,  //do not execute the distribution
    Yes, //execute the distribution and commit the bundle, causing persistence of all changes
    /**
     * No execution or commit; maybeExecute only sets applied, distributed and executed dates to
     * now.
     */
    ForStaging
  }

  /**
   * One pool per invoice item; it is a hash map, so distribution items are later added in no fixed
   * order.
   */
  protected Map<InvoiceItem, AllocationPool> _invoiceItemsToPay = Maps.newHashMap();
  protected Producer _producer = null;
  protected Currency _currency = BCDataBuilder.getDefaultBuilderCurrency();
  /**
   * Running sum of gross minus commission for every planned item; stays null until the first
   * addition.
   */
  private MonetaryAmount _netAmount = null;
  /**
   * When set, this takes precedence over the accumulated _netAmount in setUpPayment.
   */
  private MonetaryAmount _netAmountOverride = null;
  private AgencyCycleDist _distribution;
  /**
   * Null leaves every invoice distribution item with the disposition the distribution gives it.
   */
  private DistItemDisposition _disposition = null;
  private String _name = null;
  private Date _receivedDate = null;

  //Suspense distribution items:
  private Collection<SuspenseDistItemPlan> _suspenseItems = Lists.newArrayList();

  public T withCurrency(Currency currency) {
    _currency = currency;
    return self();
  }

  public T withReceivedDate(Date date) {
    _receivedDate = date;
    return self();
  }

  public T withName(String name) {
    _name = name;
    return self();
  }

  public T withAmount(MonetaryAmount amount) {
    _netAmountOverride = amount;
    return self();
  }

  public T withProducer(Producer producer) {
    _producer = producer;
    return self();
  }

  /**
   * Example: net 90 gives gross 90 / 90 * 100 = 100 and commission 100 - 90 = 10; net 45 gives
   * gross 50 and commission 5, rounded by the global rounding mode.
   */
  public T withSuspenseItem(String policyNumber, MonetaryAmount netAmount) {
    //Assume this is a 90/10 split, which may not always be the case.
    MonetaryAmount grossAmount =
        //gross = 100 / 90 * net
        Ratio.valueOf(netAmount.getAmount(), 90)
            .multiply(100)
            .toMonetaryAmount(netAmount.getCurrency(), BCDependencies.getGlobalSettings().getRoundingMode());

    //commissionAmount = gross - net
    MonetaryAmount commissionAmount = grossAmount.subtract(netAmount);

    _suspenseItems.add(new SuspenseDistItemPlan(policyNumber, grossAmount, commissionAmount));
    // Gross minus commission equals the net amount passed in, so the running total grows by
    // exactly that net.
    incrementNetAmount(grossAmount.subtract(commissionAmount));
    return self();
  }

  public T withFullDistributionFor(PolicyPeriod policyPeriod) {
    // Inferring the producer from the policy period first takes precedence over inference from its
    // items.
    tryToInitializeProducer(policyPeriod);
    withFullDistributionFor(policyPeriod.getInvoiceItems());
    return self();
  }

  public T withFullDistributionFor(Invoice invoice) {
    tryToInitializeProducer(invoice);
    withFullDistributionFor(invoice.getInvoiceItems());
    return self();
  }

  public T withFullDistributionFor(InvoiceItem... invoiceItems) {
    // An empty argument list throws IllegalArgumentException.
    Preconditions.checkArgument(invoiceItems.length > 0);
    MonetaryAmount zero = MonetaryAmountsInternal.zeroOf(_currency);
    // Zero adjustments make each pool the item's full unsettled gross and unsettled commission.
    withExceptionInvoiceItems(zero, zero, invoiceItems);
    return self();
  }

  public T withExceptionInvoiceItems(MonetaryAmount reduceGrossBy, MonetaryAmount increaseCommissionBy, InvoiceItem... invoiceItems) {
    // Offset and commission-remainder items are dropped before both producer inference and
    // allocation.
    List<InvoiceItem> filteredInvoiceItems = InvoiceItems.withoutOffsetsOrCommissionRemainder(invoiceItems);
    tryToInitializeProducer(filteredInvoiceItems);
    for (InvoiceItem invoiceItem : filteredInvoiceItems) {
      // Example: unsettled gross 100, reduceGrossBy 20, unsettled commission 10,
      // increaseCommissionBy 5 give a pool of gross 80 and commission 15, adding 65 to the net
      // amount.
      AllocationPool allocationPool = AllocationPool.withGross(invoiceItem.getGrossUnsettledAmount().subtract(reduceGrossBy))
          .withCommission(invoiceItem.getUnsettledCommission().add(increaseCommissionBy));
      addDistributionForInvoiceItem(invoiceItem, allocationPool);
    }
    return self();
  }

  /**
   * The same pool object is used for every item, so each item adds that pool's net to the total
   * again.
   */
  public T withGivenDistributionFor(AllocationPool allocationPool, InvoiceItem... invoiceItems) {
    List<InvoiceItem> filteredInvoiceItems = InvoiceItems.withoutOffsetsOrCommissionRemainder(invoiceItems);
    tryToInitializeProducer(filteredInvoiceItems);
    for (InvoiceItem invoiceItem : filteredInvoiceItems) {
      addDistributionForInvoiceItem(invoiceItem, allocationPool);
    }
    return self();
  }

  private void tryToInitializeProducer(Invoice invoice) {
    // If we're distributing a statement, see if we can initialize the paying producer
    if (_producer == null && invoice instanceof StatementInvoice) {
      _producer = (Producer) invoice.getPayer();
    }
  }


  private void tryToInitializeProducer(PolicyPeriod policyPeriod) {
    // If we're distributing a policy period, see if we can initialize the paying producer
    if (_producer == null && policyPeriod.getPrimaryPolicyCommission() != null) {
      _producer = policyPeriod.getPrimaryPolicyCommission().getProducerCode().getProducer();
    }
  }

  private void tryToInitializeProducer(List<InvoiceItem> filteredInvoiceItems) {
    Set<Producer> primaryEarners = Sets.newHashSet(); // Producers who have primary commission shares on the
                                                        // given invoice items
    for (InvoiceItem invoiceItem : filteredInvoiceItems) {
      // Items without an active primary commission receiver do not count toward the set.
      ProducerCode producerCode = InternalMethods.asInvoiceItemInternal(invoiceItem).getActivePrimaryCommissionReceiver();
      if (producerCode != null) {
        primaryEarners.add(producerCode.getProducer());
      }
    }
    // If only one producer has the primary commission share, infer that producer to be the paying producer
    if (_producer == null && primaryEarners.size() == 1) {
      _producer = primaryEarners.iterator().next();
    }
  }

  public T withAllItemsHavingDisposition(DistItemDisposition disposition) {
    _disposition = disposition;
    return self();
  }

  private void addDistributionForInvoiceItem(InvoiceItem invoiceItem, AllocationPool allocationPool) {
    // Net contributed is gross minus commission, e.g. gross 80 and commission 15 add 65.
    incrementNetAmount(allocationPool.getGrossAmount().subtract(allocationPool.getCommissionAmount()));
    _invoiceItemsToPay.put(invoiceItem, allocationPool);
  }

  protected void incrementNetAmount(MonetaryAmount netAmountToAdd) {
    _netAmount = _netAmount == null ? netAmountToAdd : _netAmount.add(netAmountToAdd);
  }

  private T createFixture(ExecuteAndCommit shouldExecute, Bundle bundle) {
    Preconditions.checkState(!_areFixturesCreated, "Cannot createFixture() more than once.");
    Preconditions.checkNotNull(_producer, "Paying producer must be specified before we can create the fixture");

    // setUpPayment must run first because it assigns _distribution, which addDistItems writes
    // into.
    setUpPayment(bundle);
    addDistItems();

    maybeExecute(shouldExecute);

    // If any step above throws, the flag stays false.
    _areFixturesCreated = true;
    return self();
  }

  private void maybeExecute(ExecuteAndCommit shouldExecute) {
    if (shouldExecute.equals(ExecuteAndCommit.Yes)) {
      _distribution.execute();
      _distribution.getBundle().commit();
    } else if (shouldExecute.equals(ExecuteAndCommit.ForStaging)) {
      // One timestamp is used for all three dates so they match exactly.
      Date today = DateTimeUtil.getNow();
      InternalMethods.asBaseMoneyReceivedInternal(_distribution.getBaseMoneyReceived()).setAppliedDate(today);
      InternalMethods.asAgencyCycleDistInternal(_distribution).setDistributedDate(today);
      for (BaseDistItem distItem : _distribution.getDistItems()) {
          ((BaseDistItemImpl)distItem).setExecutedDate(today);
      }
    } else if (!shouldExecute.equals(ExecuteAndCommit.No)) {
      // Guards against enum constants added later that this method does not handle.
      throw new IllegalArgumentException("Unrecognized ExecuteAndCommit value " + shouldExecute);
    }
  }

  private void addDistItems() {
    for (Map.Entry<InvoiceItem, AllocationPool> entry : _invoiceItemsToPay.entrySet()) {
      BaseDistItem distItem = _distribution.addInvoiceItem(entry.getKey());
      distItem.setGrossAmountToApply(entry.getValue().getGrossAmount());
      distItem.setCommissionAmountToApply(entry.getValue().getCommissionAmount());
      // Disposition is applied only to invoice items; suspense items keep theirs.
      if (_disposition != null) {
        distItem.setDisposition(_disposition);
      }
    }
    for (SuspenseDistItemPlan suspenseItemPlan : _suspenseItems) {
      // Suspense items are created fresh on the distribution and identified by policy number
      // rather than by an invoice item.
      BaseSuspDistItem suspenseItem = _distribution.createAndAddSuspDistItem();
      suspenseItem.setPolicyNumber(suspenseItemPlan._policyNumber);
      suspenseItem.setGrossAmountToApply(suspenseItemPlan._grossAmountToApply);
      suspenseItem.setCommissionAmountToApply(suspenseItemPlan._commissionAmountToApply);
    }
  }

  private void setUpPayment(Bundle bundle) {
    AgencyBillMoneyReceivedSetup moneySetup = createMoneySetup(bundle);

    // Amount precedence: explicit override, else the accumulated net when positive, else the
    // amount the money setup already had.
    if (_netAmountOverride != null) {
      moneySetup.getMoney().setAmount(_netAmountOverride);
    } else if (MonetaryAmountsInternal.isPositive(_netAmount)) {
      moneySetup.getMoney().setAmount(_netAmount);
    }

    // The name is set even when null, replacing any name the setup gave.
    moneySetup.getMoney().setName(_name);

    if (_receivedDate != null) {
      moneySetup.getMoney().setReceivedDate(_receivedDate);
    }

    // Preparing the distribution ties it to the money configured above, so the money must be
    // filled in before this call.
    _distribution = moneySetup.prepareDistribution();
  }

  /**
   * Subclasses decide which kind of agency bill money setup is created in the given bundle.
   */
  protected abstract AgencyBillMoneyReceivedSetup createMoneySetup(Bundle bundle);

  public T createFixture() {
    // _producer is read for its bundle before the private createFixture checks it, so it must
    // already be set or inferable by now.
    return createFixture(ExecuteAndCommit.Yes, _producer.getBundle());
  }


  /**
   * Creates the fixture, but does not commit the bundle or execute the distribution.
   */
  public T createUnexecutedFixture() {
    return createFixture(ExecuteAndCommit.No, _producer.getBundle());
  }

  /**
   * Creates the fixture, executes it and commits the specified bundle
   * @param bundle
   */
  public T createFixture(Bundle bundle) {
    return createFixture(ExecuteAndCommit.Yes, bundle);
  }

  /**
   * Creates the fixture, but does not commit the bundle or execute the distribution.
   * @param bundle
   */
  public T createUnexecutedFixture(Bundle bundle) {
    return createFixture(ExecuteAndCommit.No, bundle);
  }

  /**
   * Creates money received and distribution staging data: nothing is executed or committed, but the
   * applied, distributed and executed dates are set to the current date.
   */
  public T createStagingFixture() {
    return createFixture(ExecuteAndCommit.ForStaging, _producer.getBundle());
  }

  /**
   * Valid only after a createFixture variant has finished.
   */
  protected AgencyCycleDist getAgencyBillDistribution() {
    Preconditions.checkState(_areFixturesCreated, "Call createFixture() to create all parts of the fixture before using getAgencyBillDistribution()");
    return _distribution;
  }

  /**
   * Holds one planned suspense item until addDistItems copies it onto a new suspense distribution
   * item.
   */
  private class SuspenseDistItemPlan {
    String _policyNumber;
    MonetaryAmount _grossAmountToApply;
    MonetaryAmount _commissionAmountToApply;

    public SuspenseDistItemPlan(String policyNumber, MonetaryAmount grossAmount, MonetaryAmount commissionAmount) {
      _policyNumber = policyNumber;
      _grossAmountToApply = grossAmount;
      _commissionAmountToApply = commissionAmount;
    }
  }
}
