// Stand-in for the billing platform: the internal view of an invoice item.
package com.elnovio.bc.domain.invoice.impl;

import gw.bc.commission.entity.ItemCommission;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.invoice.typekey.InvoiceItemType;
import gw.bc.producer.entity.Producer;
import gw.bc.producer.entity.ProducerCode;
import gw.pl.currency.MonetaryAmount;

import java.util.Comparator;

public interface InvoiceItemInternal extends InvoiceItem {
  /** By the policy number of the item's period, items of no period first, then by event date. */
  Comparator<InvoiceItem> POLICYNUMBER_EVENTDATE = Comparator
      .comparing((InvoiceItem item) -> item.getPolicyPeriod() == null ? null : item.getPolicyPeriod().getPolicyNumber(),
          Comparator.nullsFirst(Comparator.<String>naturalOrder()))
      .thenComparing(InvoiceItem::getEventDate);

  void setAmount(MonetaryAmount amount);

  void setType(InvoiceItemType type);

  default ProducerCode getActivePrimaryCommissionReceiver() {
    ItemCommission commission = getActivePrimaryItemCommission();
    return commission == null ? null : commission.getProducerCode();
  }

  /** The producer billed for the item's statement, else the producer earning its primary commission. */
  default Producer getProducerPayer() {
    if (isAgencyBill()) {
      return getInvoice().getProducerPayer();
    }
    return getActivePrimaryCommissionReceiver() == null ? null : getActivePrimaryCommissionReceiver().getProducer();
  }
}
