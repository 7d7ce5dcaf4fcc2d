// Stand-in for the billing platform: the CreditType typelist.
package gw.bc.account.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class CreditType extends TypeKey {
  private static final TypeList<CreditType> LIST = new TypeList<>(CreditType.class, CreditType::new, "collections", "goodwill", "interest", "other");

  public static final TypeKeyReference<CreditType> TC_COLLECTIONS = LIST.ref("collections");
  public static final TypeKeyReference<CreditType> TC_GOODWILL = LIST.ref("goodwill");
  public static final TypeKeyReference<CreditType> TC_INTEREST = LIST.ref("interest");
  public static final TypeKeyReference<CreditType> TC_OTHER = LIST.ref("other");

  private CreditType(String code) {
    super(code);
  }

  public static CreditType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
