// Stand-in for the billing platform: the internal view of an agency payment item.
package com.elnovio.bc.domain.payment.impl;

import com.elnovio.bc.domain.invoice.impl.InvoiceItemInternal;

import gw.bc.payment.entity.AgencyPaymentItem;

import java.util.Comparator;

public interface AgencyPaymentItemInternal extends AgencyPaymentItem {
  Comparator<AgencyPaymentItem> POLICYNUMBER_EVENTDATE = Comparator.comparing(AgencyPaymentItem::getInvoiceItem, InvoiceItemInternal.POLICYNUMBER_EVENTDATE);
}
