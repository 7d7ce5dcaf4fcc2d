// Stand-in for the billing platform: an invoice, the items billed to its payer on one date. It is
// planned until it is billed, then due.
package gw.bc.invoice.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.bc.api.financials.MonetaryAmountsInternal;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.invoice.typekey.InvoiceStatus;
import gw.bc.producer.entity.Producer;
import gw.entity.IEntityPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface Invoice extends InCurrencySilo {
  EntityPropertyInfoReference<IEntityPropertyInfo> EVENTDATE_PROP = required("EventDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTDUEDATE_PROP = required("PaymentDueDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> STATUS_PROP = required("Status", InvoiceStatus.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ADHOC_PROP = column("AdHoc", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> INVOICESTREAM_PROP = link("InvoiceStream", InvoiceStream.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> INVOICEITEMS_PROP = array("InvoiceItems", InvoiceItem.class, "Invoice");

  Date getEventDate();

  InvoiceStatus getStatus();

  void setStatus(InvoiceStatus status);

  InvoiceItem[] getInvoiceItems();

  void addToInvoiceItems(InvoiceItem item);

  /** The account or producer that pays the invoice. */
  InCurrencySilo getPayer();

  default Producer getProducerPayer() {
    return getPayer() instanceof Producer ? (Producer) getPayer() : null;
  }

  default Date getDueDate() {
    return (Date) getFieldValue(PAYMENTDUEDATE_PROP.get());
  }

  /** The gross amount of the invoice's items. */
  default MonetaryAmount getAmount() {
    MonetaryAmount amount = MonetaryAmountsInternal.zeroOf(getCurrency());
    for (InvoiceItem item : getInvoiceItems()) {
      amount = amount.add(item.getAmount());
    }
    return amount;
  }

  /** Places an item on the invoice; only a planned invoice takes new items. */
  default void add(InvoiceItem item) {
    if (getStatus() != InvoiceStatus.TC_PLANNED.get()) {
      throw new IllegalStateException("Items can only be added to a planned invoice, not a " + getStatus() + " one");
    }
    addToInvoiceItems(item);
  }

  default void makeBilled() {
    setStatus(InvoiceStatus.TC_BILLED.get());
  }

  default void makeDue() {
    setStatus(InvoiceStatus.TC_DUE.get());
  }
}
