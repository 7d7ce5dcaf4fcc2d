/*
 * Fluent setters shared by invoice builders for the ad-hoc flag, status, event date, payment due
 * date and invoice stream. Each setter writes one Invoice property through set and returns this
 * cast to B, so chained calls keep the concrete builder type.
 */
package gw.api.databuilder;

import gw.bc.invoice.entity.Invoice;
import gw.bc.invoice.entity.InvoiceStream;
import gw.bc.invoice.typekey.InvoiceStatus;
import gw.entity.IEntityType;

import java.util.Date;

import org.joda.time.DateTime;

public abstract class AbstractInvoiceBuilder<T extends Invoice, B extends InCurrencySiloBuilder<T, B>>
    extends InCurrencySiloBuilder<T, B> {

  protected AbstractInvoiceBuilder(IEntityType type) {
    super(type);
  }

  public B asAdHoc() {
    return asAdHoc(true);
  }

  public B asAdHoc(boolean isAdHoc) {
    set(Invoice.ADHOC_PROP.get(), isAdHoc);
    // This unchecked cast holds only when the concrete subclass is the B it declares.
    return (B) this;
  }

  public B withStatus(InvoiceStatus status) {
    set(Invoice.STATUS_PROP.get(), status);
    return (B) this;
  }

  public B withEventDate(Date eventDate) {
    set(Invoice.EVENTDATE_PROP.get(), eventDate);
    return (B) this;
  }

  /**
   * The Joda overloads convert with toDate and delegate, so both forms store the same Date
   * property. A null DateTime throws NullPointerException here.
   */
  public B withEventDate(DateTime eventDate) {
    return withEventDate(eventDate.toDate());
  }

  public B withDueDate(Date dueDate) {
    set(Invoice.PAYMENTDUEDATE_PROP.get(), dueDate);
    return (B) this;
  }

  public B withDueDate(DateTime paymentDueDate) {
    return withDueDate(paymentDueDate.toDate());
  }


  public B onInvoiceStream(InvoiceStream invoiceStream) {
    set(Invoice.INVOICESTREAM_PROP.get(), invoiceStream);
    return (B) this;
  }

}
