// Stand-in for the billing platform: the InvoiceItemOrderingType typelist.
package gw.bc.billing.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class InvoiceItemOrderingType extends TypeKey {
  private static final TypeList<InvoiceItemOrderingType> LIST =
      new TypeList<>(InvoiceItemOrderingType.class, InvoiceItemOrderingType::new, "EventDate", "DueDate");

  private InvoiceItemOrderingType(String code) {
    super(code);
  }

  public static InvoiceItemOrderingType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
