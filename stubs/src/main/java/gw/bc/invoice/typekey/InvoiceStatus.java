// Stand-in for the billing platform: the InvoiceStatus typelist.
package gw.bc.invoice.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class InvoiceStatus extends TypeKey {
  private static final TypeList<InvoiceStatus> LIST = new TypeList<>(InvoiceStatus.class, InvoiceStatus::new, "planned", "billed", "due");

  public static final TypeKeyReference<InvoiceStatus> TC_PLANNED = LIST.ref("planned");
  public static final TypeKeyReference<InvoiceStatus> TC_BILLED = LIST.ref("billed");
  public static final TypeKeyReference<InvoiceStatus> TC_DUE = LIST.ref("due");

  private InvoiceStatus(String code) {
    super(code);
  }

  public static InvoiceStatus getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
