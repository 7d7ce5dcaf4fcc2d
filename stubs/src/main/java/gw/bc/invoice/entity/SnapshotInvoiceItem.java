// Stand-in for the billing platform: an agency bill invoice item as it stood when a statement was
// made.
package gw.bc.invoice.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.invoice.typekey.InvoiceStatus;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface SnapshotInvoiceItem extends InCurrencySilo {
  EntityIntrinsicTypeReference<SnapshotInvoiceItem> TYPE = new EntityIntrinsicTypeReference<>(SnapshotInvoiceItem.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> STATUS_PROP = column("Status", InvoiceStatus.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> INVOICEITEM_PROP = link("InvoiceItem", InvoiceItem.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> STATEMENTINVOICE_PROP = link("StatementInvoice", StatementInvoice.class);
}
