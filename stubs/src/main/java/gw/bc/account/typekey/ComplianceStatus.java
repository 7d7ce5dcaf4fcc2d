// Stand-in for the billing platform: the ComplianceStatus typelist.
package gw.bc.account.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class ComplianceStatus extends TypeKey {
  private static final TypeList<ComplianceStatus> LIST = new TypeList<>(ComplianceStatus.class, ComplianceStatus::new, "pending", "closed");

  public static final TypeKeyReference<ComplianceStatus> TC_PENDING = LIST.ref("pending");
  public static final TypeKeyReference<ComplianceStatus> TC_CLOSED = LIST.ref("closed");

  private ComplianceStatus(String code) {
    super(code);
  }

  public static ComplianceStatus getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
