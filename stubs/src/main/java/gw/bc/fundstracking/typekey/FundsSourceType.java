// Stand-in for the billing platform: the FundsSourceType typelist.
package gw.bc.fundstracking.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class FundsSourceType extends TypeKey {
  /**
   * Only directbillmoneyrcvd here; the platform's typelist holds more source types.
   */
  private static final TypeList<FundsSourceType> LIST = new TypeList<>(FundsSourceType.class, FundsSourceType::new, "directbillmoneyrcvd");

  public static final TypeKeyReference<FundsSourceType> TC_DIRECTBILLMONEYRCVD = LIST.ref("directbillmoneyrcvd");

  private FundsSourceType(String code) {
    super(code);
  }

  public static FundsSourceType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
