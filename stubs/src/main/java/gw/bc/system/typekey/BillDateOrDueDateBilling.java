// Stand-in for the billing platform: the BillDateOrDueDateBilling typelist.
package gw.bc.system.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class BillDateOrDueDateBilling extends TypeKey {
  private static final TypeList<BillDateOrDueDateBilling> LIST = new TypeList<>(BillDateOrDueDateBilling.class, BillDateOrDueDateBilling::new, "BillDateBilling", "DueDateBilling");

  public static final TypeKeyReference<BillDateOrDueDateBilling> TC_BILLDATEBILLING = LIST.ref("BillDateBilling");
  public static final TypeKeyReference<BillDateOrDueDateBilling> TC_DUEDATEBILLING = LIST.ref("DueDateBilling");

  private BillDateOrDueDateBilling(String code) {
    super(code);
  }

  public static BillDateOrDueDateBilling getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
