// Stand-in for the billing platform: the AssignedRiskRestriction typelist.
package gw.bc.commission.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class AssignedRiskRestriction extends TypeKey {
  private static final TypeList<AssignedRiskRestriction> LIST = new TypeList<>(AssignedRiskRestriction.class, AssignedRiskRestriction::new, "all", "exclude", "only");

  public static final TypeKeyReference<AssignedRiskRestriction> TC_ALL = LIST.ref("all");
  public static final TypeKeyReference<AssignedRiskRestriction> TC_EXCLUDE = LIST.ref("exclude");
  public static final TypeKeyReference<AssignedRiskRestriction> TC_ONLY = LIST.ref("only");

  private AssignedRiskRestriction(String code) {
    super(code);
  }

  public static AssignedRiskRestriction getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
