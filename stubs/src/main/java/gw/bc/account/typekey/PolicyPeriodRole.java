// Stand-in for the billing platform: the PolicyPeriodRole typelist.
package gw.bc.account.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class PolicyPeriodRole extends TypeKey {
  private static final TypeList<PolicyPeriodRole> LIST = new TypeList<>(PolicyPeriodRole.class, PolicyPeriodRole::new, "PrimaryInsured");

  public static final TypeKeyReference<PolicyPeriodRole> TC_PRIMARYINSURED = LIST.ref("PrimaryInsured");

  private PolicyPeriodRole(String code) {
    super(code);
  }

  public static PolicyPeriodRole getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
