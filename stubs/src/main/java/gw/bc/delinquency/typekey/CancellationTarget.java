// Stand-in for the billing platform: the CancellationTarget typelist.
package gw.bc.delinquency.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class CancellationTarget extends TypeKey {
  private static final TypeList<CancellationTarget> LIST =
      new TypeList<>(CancellationTarget.class, CancellationTarget::new, "AllPoliciesInAccount",
          "DelinquentPolicyOnly");

  public static final TypeKeyReference<CancellationTarget> TC_ALLPOLICIESINACCOUNT = LIST.ref("AllPoliciesInAccount");
  public static final TypeKeyReference<CancellationTarget> TC_DELINQUENTPOLICYONLY = LIST.ref("DelinquentPolicyOnly");

  private CancellationTarget(String code) {
    super(code);
  }

  public static CancellationTarget getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
