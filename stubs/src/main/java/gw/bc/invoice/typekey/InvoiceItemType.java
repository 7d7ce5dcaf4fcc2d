// Stand-in for the billing platform: the InvoiceItemType typelist.
package gw.bc.invoice.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class InvoiceItemType extends TypeKey {
  private static final TypeList<InvoiceItemType> LIST = new TypeList<>(InvoiceItemType.class, InvoiceItemType::new, "deposit", "installment", "onetime");

  public static final TypeKeyReference<InvoiceItemType> TC_DEPOSIT = LIST.ref("deposit");
  public static final TypeKeyReference<InvoiceItemType> TC_INSTALLMENT = LIST.ref("installment");
  public static final TypeKeyReference<InvoiceItemType> TC_ONETIME = LIST.ref("onetime");

  private InvoiceItemType(String code) {
    super(code);
  }

  public static InvoiceItemType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
