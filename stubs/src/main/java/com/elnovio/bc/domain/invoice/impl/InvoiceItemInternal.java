// Stand-in for the billing platform: the internal view of an invoice item.
package com.elnovio.bc.domain.invoice.impl;

import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.invoice.typekey.InvoiceItemType;
import gw.pl.currency.MonetaryAmount;

public interface InvoiceItemInternal extends InvoiceItem {
  void setAmount(MonetaryAmount amount);

  void setType(InvoiceItemType type);
}
