// Stand-in for the billing platform: the ChargeCategory typelist.
package gw.bc.accounting.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class ChargeCategory extends TypeKey {
  private static final TypeList<ChargeCategory> LIST =
      new TypeList<>(ChargeCategory.class, ChargeCategory::new, "Premium", "Fee", "Tax");

  private ChargeCategory(String code) {
    super(code);
  }

  public static ChargeCategory getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
