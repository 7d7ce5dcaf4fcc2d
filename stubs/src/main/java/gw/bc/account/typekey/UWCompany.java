// Stand-in for the billing platform: the UWCompany typelist.
package gw.bc.account.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class UWCompany extends TypeKey {
  private static final TypeList<UWCompany> LIST = new TypeList<>(UWCompany.class, UWCompany::new, "highrisk");

  private UWCompany(String code) {
    super(code);
  }

  public static UWCompany getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
