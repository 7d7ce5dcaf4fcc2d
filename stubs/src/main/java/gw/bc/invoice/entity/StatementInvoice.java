// Stand-in for the billing platform: a producer's agency bill statement, the invoice of one agency
// bill cycle.
package gw.bc.invoice.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.bc.api.financials.MonetaryAmountsInternal;
import com.elnovio.bc.domain.invoice.impl.InvoiceImpl;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.producer.agencybill.entity.AgencyBillCycle;
import gw.bc.producer.entity.Producer;
import gw.entity.IEntityPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface StatementInvoice extends Invoice {
  EntityIntrinsicTypeReference<StatementInvoice> TYPE = new EntityIntrinsicTypeReference<>(StatementInvoice.class, InvoiceImpl.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> AGENCYBILLCYCLE_PROP = link("AgencyBillCycle", AgencyBillCycle.class);

  AgencyBillCycle getAgencyBillCycle();

  /** The statement's items; the stand-in makes no commission remainder items. */
  default InvoiceItem[] getInvoiceItemsWithoutCommissionRemainder() {
    return getInvoiceItems();
  }

  /** What the producer owes for the statement: gross less the primary commission it keeps. */
  default MonetaryAmount getNetAmount() {
    MonetaryAmount net = MonetaryAmountsInternal.zeroOf(getCurrency());
    for (InvoiceItem item : getInvoiceItems()) {
      net = net.add(item.getAmount()).subtract(item.getPrimaryCommissionAmount());
    }
    return net;
  }

  /** What the producer still owes: unsettled gross less unsettled commission. */
  default MonetaryAmount getNetAmountDue() {
    MonetaryAmount net = MonetaryAmountsInternal.zeroOf(getCurrency());
    for (InvoiceItem item : getInvoiceItems()) {
      net = net.add(item.getGrossUnsettledAmount()).subtract(item.getUnsettledCommission());
    }
    return net;
  }

  /** The producer of the statement's invoice stream, else of its cycle. */
  @Override
  default Producer getPayer() {
    InvoiceStream stream = (InvoiceStream) getFieldValue(INVOICESTREAM_PROP.get());
    if (stream != null && stream.getInvoicePayer() instanceof Producer) {
      return (Producer) stream.getInvoicePayer();
    }
    return getAgencyBillCycle() == null ? null : getAgencyBillCycle().getProducer();
  }
}
