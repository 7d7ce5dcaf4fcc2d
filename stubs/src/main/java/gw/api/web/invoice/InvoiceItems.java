// Stand-in for the billing platform: invoice item helpers.
package gw.api.web.invoice;

import gw.bc.invoice.entity.InvoiceItem;

import java.util.List;

public class InvoiceItems {
  /** The items; the stand-in makes no offset or commission remainder items. */
  public static List<InvoiceItem> withoutOffsetsOrCommissionRemainder(InvoiceItem[] items) {
    return List.of(items);
  }
}
