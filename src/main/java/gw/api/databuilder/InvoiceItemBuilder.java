/*
 * Builds invoice items for tests, starting as deposit items dated now. Each with-method either
 * sets a property on the builder or queues a BeanPopulator that acts on the item once it exists,
 * reaching setters through InternalMethods or the impl class. onCharge ties the item to a charge
 * and sets its amount from that charge. For a charge owned by a policy period, it also links the
 * policy period and sets up item commissions. onInvoice adds the item to an invoice whose status
 * is briefly switched so the add can go through.
 */
package gw.api.databuilder;

import com.elnovio.bc.domain.account.impl.PolicyPeriodImpl;
import com.elnovio.bc.domain.invoice.impl.InvoiceImpl;
import com.elnovio.bc.domain.invoice.impl.InvoiceItemImpl;
import com.elnovio.bc.system.internal.InternalMethods;
import com.elnovio.pl.system.util.DateTimeUtil;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.accounting.entity.Charge;
import gw.bc.accounting.entity.TAccountOwner;
import gw.bc.invoice.entity.Invoice;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.invoice.typekey.InvoiceItemType;
import gw.bc.invoice.typekey.InvoiceStatus;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.typelist.TypeKeyReference;

import java.math.BigDecimal;
import java.util.Date;

import org.joda.time.DateTime;

public class InvoiceItemBuilder extends InCurrencySiloBuilder<InvoiceItem, InvoiceItemBuilder> {

  /**
   * The deposit type is applied later by a populator, but the event date comes from the clock when
   * the builder is constructed, not when the item is built.
   */
  public InvoiceItemBuilder() {
    super(InvoiceItem.TYPE.get());
    withType(InvoiceItemType.TC_DEPOSIT.get());
    withEventDate(DateTimeUtil.getNow());
  }

  public InvoiceItemBuilder asInstallmentType() {
    return withType(InvoiceItemType.TC_INSTALLMENT);
  }

  public InvoiceItemBuilder asDepositType() {
    return withType(InvoiceItemType.TC_DEPOSIT);
  }
  
  /**
   * The type is captured now and only set on the bean when the populator runs, through the
   * internal view that InternalMethods gives of the item.
   */
  public InvoiceItemBuilder withType(final InvoiceItemType invoiceItemType) {
    addPopulator(new BeanPopulator<InvoiceItem>() {
      @Override
      public void execute(InvoiceItem bean) {
        InternalMethods.asInvoiceItemInternal(bean).setType(invoiceItemType);
      }
    });
    return this;
  }

  public InvoiceItemBuilder withType(TypeKeyReference<InvoiceItemType> invoiceItemTypeCache) {
    return withType(invoiceItemTypeCache.get());
  }

  public InvoiceItemBuilder withEventDate(Date eventDate) {
    set(InvoiceItem.EVENTDATE_PROP.get(), eventDate);
    return this;
  }

  /**
   * Converts the Joda DateTime to a java.util.Date; a null argument fails here with a
   * NullPointerException.
   */
  public InvoiceItemBuilder withEventDate(DateTime eventDate) {
    return withEventDate(eventDate.toDate());
  }
  
  /**
   * The populator is registered under the amount property, the same key the BigDecimal overload
   * uses.
   */
  public InvoiceItemBuilder withAmount(final MonetaryAmount amount) {
    addPopulator(InvoiceItem.AMOUNT_PROP.get(), new BeanPopulator<InvoiceItem>() {
      @Override
      public void execute(InvoiceItem bean) {
        InternalMethods.asInvoiceItemInternal(bean).setAmount(amount);
      }
    });
    return this;
  }

  /**
   * Set the amount of the invoice item in the item's currency.
   */
  private InvoiceItemBuilder withAmount(final BigDecimal amount) {
    // The currency is read from the item when the populator runs, so a bare amount of 100 becomes
    // 100 in whatever currency the item holds at that point.
    addPopulator(InvoiceItem.AMOUNT_PROP.get(), new BeanPopulator<InvoiceItem>() {
      public void execute(InvoiceItem invoiceItem) {
        InternalMethods.asInvoiceItemInternal(invoiceItem).setAmount(new MonetaryAmount(amount, invoiceItem.getCurrency()));
      }
    });
    return this;
  }

  /**
   * The populator casts the bean to InvoiceItemImpl, so the built item must be that
   * implementation.
   */
  public InvoiceItemBuilder withPaidAmount(final MonetaryAmount amount) {
    addPopulator(new BeanPopulator<InvoiceItem>() {
      public void execute(InvoiceItem bean) {
        ((InvoiceItemImpl)bean).setPaidAmount(amount);
      }
    });
    return this;
  }

  /**
   * Links this item to the charge specified and sets the item to be
   * that amount
   */
  public InvoiceItemBuilder onCharge(Charge charge) {
    set(InvoiceItem.CHARGE_PROP.get(), charge);
    // Only a charge whose T-account owner is a policy period gets the policy-period link and
    // commission setup; a charge on any other owner gets just the charge link and amount.
    TAccountOwner owner = charge.getTAccountOwner();
    if (owner instanceof PolicyPeriodImpl) {
      set(InvoiceItem.POLICYPERIOD_PROP.get(), owner);

      addPopulator(new BeanPopulator<InvoiceItem>() {
        @Override
        public void execute(InvoiceItem bean) {
          // Initialize the item commissions for the policy period item
          ((InvoiceItemImpl)bean).initializeItemCommissions();
        }
      });
    }
    withAmount(charge.getAmount());
    return this;
  }

  /**
   * The invoice is created as soon as this is called, not when the item is built, and may be left
   * with null fields.
   */
  public InvoiceItemBuilder onInvoice(AccountInvoiceBuilder invoiceBuilder) {
    return onInvoice(invoiceBuilder.createWithNullsAllowed());
  }

  /**
   * The invoice is captured now; the item is added to it only when the populator runs during the
   * build, and the invoice ends with the status it had before.
   */
  public InvoiceItemBuilder onInvoice(final Invoice invoice) {
    addPopulator(new BeanPopulator<InvoiceItem>() {
      @Override
      public void execute(InvoiceItem bean) {
        // Temporarily mark the invoice as planned so the item can be added, then restore its status
        InvoiceStatus oldStatus = invoice.getStatus();
        ((InvoiceImpl)invoice).setStatus(InvoiceStatus.TC_PLANNED.get());
        InternalMethods.asInvoiceInternal(invoice).add(bean);
        ((InvoiceImpl)invoice).setStatus(oldStatus);
      }
    });
    return this;
  }

  public InvoiceItemBuilder onInvoice(StatementInvoiceBuilder invoiceBuilder) {
    return onInvoice(invoiceBuilder.createWithNullsAllowed());
  }
  
  public InvoiceItemBuilder withLineItemNumber(int lineItemNumber) {
    set(InvoiceItem.LINEITEMNUMBER_PROP.get(), lineItemNumber);
    return this;
  }

  public InvoiceItemBuilder asBillToday(boolean isBillToday) {
    set(InvoiceItem.BILLTODAY_PROP.get(), isBillToday);
    return this;
  }

  /**
   * Shorthand for asBillToday(true).
   */
  public InvoiceItemBuilder asBillToday() {
    return asBillToday(true);
  }
}
