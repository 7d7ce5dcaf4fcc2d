// Stand-in for the billing platform: the implementation view of an invoice stream.
package com.elnovio.bc.domain.invoice.impl;

import gw.bc.accounting.entity.UnappliedFund;
import gw.bc.invoice.entity.InvoiceStream;

public interface InvoiceStreamImpl extends InvoiceStream {
  void setUnappliedFund(UnappliedFund unappliedFund);
}
