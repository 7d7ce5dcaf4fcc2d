// Stand-in for the billing platform: the InvoicingBlackoutType typelist.
package gw.bc.payment.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class InvoicingBlackoutType extends TypeKey {
  private static final TypeList<InvoicingBlackoutType> LIST =
      new TypeList<>(InvoicingBlackoutType.class, InvoicingBlackoutType::new, "billdate", "duedate");

  private InvoicingBlackoutType(String code) {
    super(code);
  }

  public static InvoicingBlackoutType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
