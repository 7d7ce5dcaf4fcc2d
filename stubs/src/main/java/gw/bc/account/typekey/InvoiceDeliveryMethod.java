// Stand-in for the billing platform: the InvoiceDeliveryMethod typelist.
package gw.bc.account.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class InvoiceDeliveryMethod extends TypeKey {
  private static final TypeList<InvoiceDeliveryMethod> LIST = new TypeList<>(InvoiceDeliveryMethod.class, InvoiceDeliveryMethod::new, "mail", "email");

  private InvoiceDeliveryMethod(String code) {
    super(code);
  }

  public static InvoiceDeliveryMethod getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
