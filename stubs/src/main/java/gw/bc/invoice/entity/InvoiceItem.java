// Stand-in for the billing platform: the part of a charge billed on one invoice.
package gw.bc.invoice.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.entity.Charge;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.invoice.typekey.InvoiceItemType;
import gw.entity.IEntityPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface InvoiceItem extends InCurrencySilo {
  EntityIntrinsicTypeReference<InvoiceItem> TYPE = new EntityIntrinsicTypeReference<>(InvoiceItem.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> AMOUNT_PROP = money("Amount");
  EntityPropertyInfoReference<IEntityPropertyInfo> EVENTDATE_PROP = required("EventDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TYPE_PROP = required("Type", InvoiceItemType.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CHARGE_PROP = link("Charge", Charge.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> INVOICE_PROP = link("Invoice", Invoice.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYPERIOD_PROP = link("PolicyPeriod", PolicyPeriod.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> LINEITEMNUMBER_PROP = column("LineItemNumber", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> BILLTODAY_PROP = column("BillToday", Boolean.class);

  MonetaryAmount getAmount();

  Date getEventDate();

  Invoice getInvoice();
}
