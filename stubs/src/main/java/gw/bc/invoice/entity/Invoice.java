// Stand-in for the billing platform: an invoice, the items billed to its payer on one date.
package gw.bc.invoice.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.invoice.typekey.InvoiceStatus;
import gw.entity.IEntityPropertyInfo;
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
}
