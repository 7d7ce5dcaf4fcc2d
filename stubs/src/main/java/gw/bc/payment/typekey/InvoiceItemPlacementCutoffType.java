// Stand-in for the billing platform: the InvoiceItemPlacementCutoffType typelist.
package gw.bc.payment.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class InvoiceItemPlacementCutoffType extends TypeKey {
  private static final TypeList<InvoiceItemPlacementCutoffType> LIST =
      new TypeList<>(InvoiceItemPlacementCutoffType.class, InvoiceItemPlacementCutoffType::new,
          "InvoiceBillDate", "InvoiceDueDate");

  public static final TypeKeyReference<InvoiceItemPlacementCutoffType> TC_INVOICEBILLDATE = LIST.ref("InvoiceBillDate");
  public static final TypeKeyReference<InvoiceItemPlacementCutoffType> TC_INVOICEDUEDATE = LIST.ref("InvoiceDueDate");

  private InvoiceItemPlacementCutoffType(String code) {
    super(code);
  }

  public static InvoiceItemPlacementCutoffType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
