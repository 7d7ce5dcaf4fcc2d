package gw.api.databuilder;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.elnovio.bc.api.financials.MonetaryAmountsInternal;
import com.elnovio.bc.domain.payment.impl.BaseNonReceivableDistItemImpl;
import com.elnovio.bc.domain.payment.impl.DirectBillPaymentItemImpl;
import com.elnovio.bc.domain.payment.impl.PaymentMoneyReceivedImpl;
import com.elnovio.bc.system.internal.InternalMethods;
import com.elnovio.pl.system.util.DateTimeUtil;

import gw.bc.account.entity.Account;
import gw.bc.accounting.entity.Charge;
import gw.bc.accounting.entity.UnappliedFund;
import gw.bc.invoice.entity.Invoice;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.payment.entity.DirectBillMoneyRcvd;
import gw.bc.payment.entity.DirectBillPayment;
import gw.bc.payment.typekey.PaymentMethod;
import gw.pl.currency.MonetaryAmount;

import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Builder class used to construct a {@link DirectBillPayment} fixture for Unit/Integration testing.
 *
 * Supports the following scenarios:
 *
 * <ul>
 *   <li>Create a new {@link DirectBillPayment} with a single {@link AccountInvoice} invoice item.</li>
 *   <li>Create a new {@link DirectBillPayment} with a single payment item over multiple {@link AccountInvoice} invoice items.</li>
 *   <li>Create a new {@link DirectBillPayment} with a single payment item over a single {@link AccountInvoice} invoice items.</li>
 *   <li>Create a new {@link DirectBillPayment} with multiple payment items over multiple {@link AccountInvoice} invoice items.</li>
 *   <li>Create a new {@link DirectBillPayment} with a single payment item over a single {@link Charge} with multiple {@link AccountInvoice} invoice items.</li>
 *   <li>Create a {@link DirectBillPayment} with nonreceivable (suspense or collateral) items.</li>
 * </ul>
 *
 * NOTE: This class builds the {@link DirectBillPayment}, but does not create or provide access to other
 * items (i.e., {@link PaymentPlan}, {@link PolicyPeriod}, etc.).
 */
public class DirectBillPaymentFixtureBuilder {

  /**
   * Running total of every payment, suspense and collateral amount added. It stays null until the
   * first amount is added.
   */
  private MonetaryAmount _grossPaymentAmount;

  private PaymentMethod _paymentMethod = PaymentMethod.TC_CASH.get();

  /**
   * Null until set through withPayerAccount or taken from the invoice of the first paid invoice
   * item.
   */
  private Account _payerAccount;

  /**
   * Lets createFixture run only once and lets getDirectBillPayment run only after it.
   */
  private boolean _areFixturesCreated;

  private List<DirectBillPaymentItemBuilder> paymentItemBuilders = Lists.newArrayList();

  private List<BaseNonReceivableDistItemBuilder> nonReceivableItemBuilders = Lists.newArrayList();

  private DirectBillPayment _directBillPayment;

  /**
   * Captured when the builder is constructed, not when the fixture is created.
   */
  private Date _receivedDate = DateTimeUtil.getNow();

  private boolean _isDraftPayment = false;

  private UnappliedFund _unappliedFund;

  /**
   * Fully pays all {@link InvoiceItem}s on the specified {@link Invoice}.
   * <p>
   * @param invoice {@link Invoice} containing the {@link InvoiceItem}s to pay.
   *
   * @return an instance of this {@link DirectBillPaymentFixtureBuilder}.
   */
  public DirectBillPaymentFixtureBuilder withFullPaymentForInvoice(@Nonnull Invoice invoice) {
    withFullPaymentForInvoiceItems(invoice.getInvoiceItems());
    return this;
  }

  /**
   * Fully pays all of the specified {@link InvoiceItem}s.
   * <p>
   *
   * @return an instance of this {@link DirectBillPaymentFixtureBuilder}.
   */
  public DirectBillPaymentFixtureBuilder withFullPaymentForInvoiceItems(InvoiceItem... invoiceItems) {
    for (InvoiceItem invoiceItem : invoiceItems) {
      withFullPaymentForInvoiceItem(invoiceItem);
    }
    return this;
  }

  /**
   * Fully pays all the {@link InvoiceItem}s attached to the {@link Charge}.
   * <p>
   * @param charge {@link Charge} to pay.
   *
   * @return an instance of this {@link DirectBillPaymentFixtureBuilder}.
   */
  public DirectBillPaymentFixtureBuilder withFullPaymentForCharge(@Nonnull Charge charge) {
    // Offset and commission remainder items are left out. The rest are paid in event-date order.
    List<InvoiceItem> itemsList = InternalMethods.asChargeInternal(charge).getInvoiceItemsWithoutOffsetsOrCommissionRemainderSortedByEventDate();
    InvoiceItem[] items = itemsList.toArray(new InvoiceItem[itemsList.size()]);
    return withFullPaymentForInvoiceItems(items);
  }

  /**
   * Fully pays the specified {@link InvoiceItem}.
   *
   * @param invoiceItem {@link InvoiceItem} to pay.
   *
   * @return an instance of this {@link DirectBillPaymentFixtureBuilder}.
   */
  public DirectBillPaymentFixtureBuilder withFullPaymentForInvoiceItem(@Nonnull InvoiceItem invoiceItem) {
    // Pays exactly the item's own amount.
    return withPartialPaymentForInvoiceItem(invoiceItem, invoiceItem.getAmount());
  }

  /**
   * Partially pays the specified {@link InvoiceItem} with the specified {@code amount}.
   *
   * @param invoiceItem {@link InvoiceItem} to pay.
   * @param amount      {@link MonetaryAmount} portion of the {@link InvoiceItem} to pay.
   *
   * @return an instance of this {@link DirectBillPaymentFixtureBuilder}.
   */
  public DirectBillPaymentFixtureBuilder withPartialPaymentForInvoiceItem(@Nonnull InvoiceItem invoiceItem, @Nonnull MonetaryAmount amount) {
    // Only the first invoice item with an invoice sets the payer. Later items on other payers'
    // invoices leave it unchanged.
    paymentItemBuilders.add(createPaymentItemBuilderToPay(invoiceItem, amount));
    setPayerFromInvoiceItemIfNoPayerYet(invoiceItem);
    // Keeps money received equal to the sum of all items, e.g. 60 + 40 gives 100.
    incrementGrossPaymentAmount(amount);
    return this;
  }

  /**
   * Adds a suspense item of the specified amount to this direct bill payment
   *
   * @param amount             amount to be added
   * @param policyNumber       the policy number of the suspense item
   *
   * @return an instance of this DirectBillPaymentFixtureBuilder
   */
  public DirectBillPaymentFixtureBuilder withSuspenseItem(@Nonnull MonetaryAmount amount, @Nonnull String policyNumber) {
    // Suspense items never set the payer. A payer must come from withPayerAccount or from a paid
    // invoice item.
    nonReceivableItemBuilders.add(createSuspDistItemBuilderToPay(amount, policyNumber));
    incrementGrossPaymentAmount(amount);
    return this;
  }

  /**
   * Adds a collateral item of the specified amount to this direct bill payment
   *
   * @param amount             amount to be added
   *
   * @return an instance of this DirectBillPaymentFixtureBuilder
   */
  public DirectBillPaymentFixtureBuilder withCollateralItem(@Nonnull MonetaryAmount amount) {
    nonReceivableItemBuilders.add(createCollateralDistItemBuilderToPay(amount));
    incrementGrossPaymentAmount(amount);
    return this;
  }

  /**
   * Specifies the {@link Account} associated with this {@link DirectBillPayment}.
   *
   * @param payerAccount the payer {@link Account}.
   *
   * @return an instance of this {@link DirectBillPaymentFixtureBuilder}.
   */
  public DirectBillPaymentFixtureBuilder withPayerAccount(@Nonnull Account payerAccount) {
    // Replaces any payer already set. After this, invoice items no longer change the payer.
    _payerAccount = payerAccount;
    return this;
  }

  /**
   * Specifies the {@link UnappliedFund} associated with this {@link DirectBillPayment}.
   *
   * @param unappliedFund the {@link UnappliedFund} associated with {@link #_payerAccount}.
   *
   * @return an instance of this {@link DirectBillPaymentFixtureBuilder}.
   */
  public DirectBillPaymentFixtureBuilder withUnappliedFunds(@Nonnull UnappliedFund unappliedFund) {
    _unappliedFund = unappliedFund;
    return this;
  }

  /**
   * Specifies the {@link PaymentMethod} associated with this {@link DirectBillPayment}.
   *
   * @param paymentMethod the {@link PaymentMethod}.
   *
   * @return an instance of this {@link DirectBillPaymentFixtureBuilder}.
   */
  public DirectBillPaymentFixtureBuilder withPaymentMethod(@Nonnull PaymentMethod paymentMethod) {
    _paymentMethod = paymentMethod;
    return this;
  }

  /**
   * Specifies the received date associated with the {@link DirectBillMoneyRcvd}.
   *
   * @param receivedDate the date of the payment.
   *
   * @return an instance of this {@link DirectBillPaymentFixtureBuilder}.
   */
  public DirectBillPaymentFixtureBuilder withReceivedDate(@Nonnull Date receivedDate) {
    _receivedDate = receivedDate;
    return this;
  }

  /**
   * Creates the fixture described by this {@link DirectBillPaymentFixtureBuilder}.
   * <p>
   * **Note**: Calling this method more than once throws an {@link IllegalStateException}.
   * <p>
   * @return an instance of this {@link DirectBillPaymentFixtureBuilder}.
   */
  public DirectBillPaymentFixtureBuilder createFixture() {
    return createFixture(false);
  }

  /**
   * Creates the fixture for a staging table test: the items are marked as executed and the payment as distributed,
   * but the payment is not executed.
   * <p>
   * **Note**: Calling this method more than once throws an {@link IllegalStateException}.
   * <p>
   * @return an instance of this {@link DirectBillPaymentFixtureBuilder}.
   */
  public DirectBillPaymentFixtureBuilder createFixtureForStagingTableTest() {
    return createFixture(true);
  }

  /**
   * Order matters: the money received is built first, then the payment on it, then its items, then
   * the payment is executed or staged.
   */
  private DirectBillPaymentFixtureBuilder createFixture(boolean forStagingTest) {
    Preconditions.checkState(!_areFixturesCreated, "Cannot createFixture() more than once.");
    // When a fund is designated, its account must equal the payer. This also means a payer must be
    // known by now.
    Preconditions.checkState(_unappliedFund == null || _unappliedFund.getAccount().equals(_payerAccount), "Cannot use a designated unapplied that does not belong to the payer account.");
    // One timestamp is shared by the executed, distributed and applied dates in staging mode.
    Date today = DateTimeUtil.getNow();



    DirectBillMoneyRcvd moneyReceived;
    // Only a positive total gets ordinary money received. Otherwise the total is reset to zero in
    // the payer account's currency and zero-dollar money received is used.
    if (MonetaryAmountsInternal.isPositive(_grossPaymentAmount)) {
      moneyReceived = new DirectBillMoneyRcvdBuilder().withCurrency(_grossPaymentAmount.getCurrency())
              .withPaymentMethod(_paymentMethod)
              .withReceivedDate(_receivedDate)
              .onAccount(_payerAccount)
              .withUnappliedFunds(_unappliedFund == null ? _payerAccount.getDefaultUnappliedFund() : _unappliedFund)
              .withAmount(_grossPaymentAmount)
              .create();
    } else {
      _grossPaymentAmount = MonetaryAmountsInternal.zeroOf(_payerAccount.getCurrency());
      moneyReceived = new ZeroDollarDMRBuilder().withCurrency(_payerAccount.getCurrency()).onAccount(_payerAccount).create();
    }

    // The payment takes the money received's currency, which is the payer account's currency in
    // the zero case.
    _directBillPayment = new DirectBillPaymentBuilder().withCurrency(moneyReceived.getCurrency()).withDirectBillMoneyReceived(moneyReceived).create();

    for (DirectBillPaymentItemBuilder paymentItemBuilder : paymentItemBuilders) {
      // Item builders run only now, because the payment they attach to exists only now.
      DirectBillPaymentItemImpl paymentItem = (DirectBillPaymentItemImpl) paymentItemBuilder.onDirectBillPayment(_directBillPayment).create();
      if (forStagingTest) {
        paymentItem.setExecutedDate(today);
      }
    }
    for (BaseNonReceivableDistItemBuilder nonReceivableDistItemBuilder : nonReceivableItemBuilders) {
      BaseNonReceivableDistItemImpl baseNonReceivableDistItem = (BaseNonReceivableDistItemImpl) nonReceivableDistItemBuilder.onDist(_directBillPayment).create();
      if (forStagingTest) {
        baseNonReceivableDistItem.setExecutedDate(today);
      }
    }
    // Staging mode marks the payment distributed and applied but does not execute or commit it.
    // The draft flag has no effect here.
    if (forStagingTest) {
      InternalMethods.asBaseDistInternal(_directBillPayment).setDistributedDate(today);
      ((PaymentMoneyReceivedImpl) moneyReceived).setAppliedDate(today);
    } else if (!_isDraftPayment) {
      // Execution comes before the commit so the committed bundle holds the executed state. Draft
      // payments stay uncommitted.
      _directBillPayment.execute();
      _directBillPayment.getBundle().commit();
    }
    // Set only after every step returns. If any step throws, the flag stays false.
    _areFixturesCreated = true;
    return this;
  }

  /**
   * If called, the payment is not executed when the fixture is created and stays in a draft state.
   * <p>
   * When not called, the created {@link DirectBillPayment} is executed and committed.
   *
   * @return an instance of this {@link DirectBillPaymentFixtureBuilder}.
   */
  public DirectBillPaymentFixtureBuilder asDraftPayment() {
    _isDraftPayment = true;
    return this;
  }

  /**
   * Returns the {@link DirectBillPayment} created when {@link #createFixture()} called.
   * <p>
   * **Note**: Throws {@link IllegalStateException} if {@link #createFixture()} has not been called yet.
   * <p>
   * @return the {@link DirectBillPayment} constructed up by this {@link DirectBillPaymentFixtureBuilder}.
   */
  public DirectBillPayment getDirectBillPayment() {
    Preconditions.checkState(_areFixturesCreated, "Call createFixture() to create all parts of the fixture before using getDirectBillPayment()");
    return _directBillPayment;
  }

  /**
   * Sets the payer of the {@link InvoiceItem}'s invoice on {@link #_payerAccount} if not already set.
   * <p>
   * @param invoiceItem the {@link InvoiceItem} associated with this {@link Account}.
   */
  private void setPayerFromInvoiceItemIfNoPayerYet(@Nonnull InvoiceItem invoiceItem) {
    setPayerFromInvoiceIfNoPayerYet(invoiceItem.getInvoice());
  }

  /**
   * Sets the {@link Account} on {@link #_payerAccount} if not already set.
   * <p>
   * @param invoice the {@link Invoice} associated with the desired {@link Account}.
   */
  private void setPayerFromInvoiceIfNoPayerYet(Invoice invoice) {
    // Items without an invoice leave the payer unchanged.
    if (invoice == null) {
      return;
    }
    if (_payerAccount == null) {
      // The cast requires the invoice payer to be an Account; any other payer type throws
      // ClassCastException.
      withPayerAccount((Account) invoice.getPayer());
    }
  }

  private DirectBillPaymentItemBuilder createPaymentItemBuilderToPay(@Nonnull InvoiceItem invoiceItem, @Nonnull MonetaryAmount amount) {
    return new DirectBillPaymentItemBuilder().withCurrency(invoiceItem.getCurrency()).onInvoiceItem(invoiceItem).grossAmount(amount);
  }

  private DirectSuspPmntItemBuilder createSuspDistItemBuilderToPay(@Nonnull MonetaryAmount amount, @Nonnull String policyNumber) {
    return new DirectSuspPmntItemBuilder().withCurrency(amount.getCurrency()).withGrossAmountToApply(amount).withPolicyNumber(policyNumber);
  }

  private CollateralPaymentItemBuilder createCollateralDistItemBuilderToPay(@Nonnull MonetaryAmount amount) {
    return new CollateralPaymentItemBuilder().withCurrency(amount.getCurrency()).withGrossAmountToApply(amount);
  }

  /**
   * Raises money received without adding an item, e.g. items worth 100 plus an increment of 20
   * give money received of 120.
   */
  public DirectBillPaymentFixtureBuilder incrementGrossPaymentAmount(@Nonnull MonetaryAmount amount) {
    _grossPaymentAmount = _grossPaymentAmount == null ? amount : _grossPaymentAmount.add(amount);
    return this;
  }
}
