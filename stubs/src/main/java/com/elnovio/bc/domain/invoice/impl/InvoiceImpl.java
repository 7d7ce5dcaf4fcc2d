// Stand-in for the billing platform: the implementation view of an invoice.
package com.elnovio.bc.domain.invoice.impl;

import gw.bc.invoice.entity.Invoice;

public interface InvoiceImpl extends Invoice {
}
