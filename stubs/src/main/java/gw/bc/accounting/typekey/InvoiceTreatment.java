// Stand-in for the billing platform: the InvoiceTreatment typelist.
package gw.bc.accounting.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class InvoiceTreatment extends TypeKey {
  private static final TypeList<InvoiceTreatment> LIST =
      new TypeList<>(InvoiceTreatment.class, InvoiceTreatment::new, "nextinvoice", "separateinvoice");

  private InvoiceTreatment(String code) {
    super(code);
  }

  public static InvoiceTreatment getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
