// Stand-in for the billing platform: the CollateralRequirementType typelist.
package gw.bc.account.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class CollateralRequirementType extends TypeKey {
  private static final TypeList<CollateralRequirementType> LIST = new TypeList<>(CollateralRequirementType.class, CollateralRequirementType::new, "LOC", "Cash", "Mixed");

  public static final TypeKeyReference<CollateralRequirementType> TC_LOC = LIST.ref("LOC");
  public static final TypeKeyReference<CollateralRequirementType> TC_CASH = LIST.ref("Cash");
  public static final TypeKeyReference<CollateralRequirementType> TC_MIXED = LIST.ref("Mixed");

  private CollateralRequirementType(String code) {
    super(code);
  }

  public static CollateralRequirementType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
