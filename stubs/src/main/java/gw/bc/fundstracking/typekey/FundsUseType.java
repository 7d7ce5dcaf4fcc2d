// Stand-in for the billing platform: the FundsUseType typelist.
package gw.bc.fundstracking.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class FundsUseType extends TypeKey {
  /**
   * Only these two codes here; the platform's typelist holds more use types.
   */
  private static final TypeList<FundsUseType> LIST = new TypeList<>(FundsUseType.class, FundsUseType::new, "disbursement", "negativewriteoff");

  public static final TypeKeyReference<FundsUseType> TC_DISBURSEMENT = LIST.ref("disbursement");
  public static final TypeKeyReference<FundsUseType> TC_NEGATIVEWRITEOFF = LIST.ref("negativewriteoff");

  private FundsUseType(String code) {
    super(code);
  }

  public static FundsUseType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
