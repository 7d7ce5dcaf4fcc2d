// Stand-in for the billing platform: the ListBillAccountExcess typelist.
package gw.bc.billing.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class ListBillAccountExcess extends TypeKey {
  private static final TypeList<ListBillAccountExcess> LIST =
      new TypeList<>(ListBillAccountExcess.class, ListBillAccountExcess::new, "unapplied", "disburse");

  private ListBillAccountExcess(String code) {
    super(code);
  }

  public static ListBillAccountExcess getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
