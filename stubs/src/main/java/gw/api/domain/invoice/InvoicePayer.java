// Stand-in for the billing platform: an account or a producer, whichever pays an invoice.
package gw.api.domain.invoice;

import gw.bc.invoice.entity.Invoice;
import gw.pl.persistence.core.Bean;

import java.util.List;

public interface InvoicePayer extends Bean {
  List<Invoice> getInvoicesSortedByEventDate();
}
