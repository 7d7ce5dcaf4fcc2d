/*
 * Builds SnapshotInvoiceItem beans by setting create time, status, statement invoice and the
 * source invoice item. Only agency-bill items are accepted as the source.
 */
package gw.api.databuilder;

import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.invoice.entity.SnapshotInvoiceItem;
import gw.bc.invoice.entity.StatementInvoice;
import gw.bc.invoice.typekey.InvoiceStatus;

import java.util.Date;

/**
 * Class for creating snapshot invoice items for tests
 */
public class SnapshotInvoiceItemBuilder extends InCurrencySiloBuilder<SnapshotInvoiceItem, SnapshotInvoiceItemBuilder> {

  public SnapshotInvoiceItemBuilder() {
    super(SnapshotInvoiceItem.TYPE.get());
  }

  public SnapshotInvoiceItemBuilder withCreateTime(Date createTime) {
    set(SnapshotInvoiceItem.CREATETIME_PROP.get(), createTime);
    return this;
  }

  public SnapshotInvoiceItemBuilder withStatus(InvoiceStatus invoiceStatus) {
    set(SnapshotInvoiceItem.STATUS_PROP.get(), invoiceStatus);
    return this;
  }

  public SnapshotInvoiceItemBuilder onInvoice(StatementInvoice invoice) {
    set(SnapshotInvoiceItem.STATEMENTINVOICE_PROP.get(), invoice);
    return this;
  }

  public SnapshotInvoiceItemBuilder onInvoiceItem(InvoiceItem invoiceItem) {
    // The check runs before set, so a direct-bill item throws IllegalArgumentException and leaves
    // the property unset. A null item throws when isAgencyBill is called.
    if (!invoiceItem.isAgencyBill()) throw new IllegalArgumentException("Cannot create snapshots on Direct Bill items");
    set(SnapshotInvoiceItem.INVOICEITEM_PROP.get(), invoiceItem);
    return this;
  }

}
