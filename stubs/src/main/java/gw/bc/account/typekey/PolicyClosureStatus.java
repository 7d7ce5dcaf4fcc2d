// Stand-in for the billing platform: the PolicyClosureStatus typelist.
package gw.bc.account.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class PolicyClosureStatus extends TypeKey {
  private static final TypeList<PolicyClosureStatus> LIST = new TypeList<>(PolicyClosureStatus.class, PolicyClosureStatus::new, "Open", "OpenLocked", "Closed");

  public static final TypeKeyReference<PolicyClosureStatus> TC_OPEN = LIST.ref("Open");
  public static final TypeKeyReference<PolicyClosureStatus> TC_OPENLOCKED = LIST.ref("OpenLocked");

  private PolicyClosureStatus(String code) {
    super(code);
  }

  public static PolicyClosureStatus getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
