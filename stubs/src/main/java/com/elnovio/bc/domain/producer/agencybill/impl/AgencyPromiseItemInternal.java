// Stand-in for the billing platform: the internal view of an agency promise item.
package com.elnovio.bc.domain.producer.agencybill.impl;

import com.elnovio.bc.domain.invoice.impl.InvoiceItemInternal;

import gw.bc.producer.agencybill.entity.AgencyPromiseItem;

import java.util.Comparator;

public interface AgencyPromiseItemInternal extends AgencyPromiseItem {
  Comparator<AgencyPromiseItem> POLICYNUMBER_EVENTDATE = Comparator.comparing(AgencyPromiseItem::getInvoiceItem, InvoiceItemInternal.POLICYNUMBER_EVENTDATE);
}
