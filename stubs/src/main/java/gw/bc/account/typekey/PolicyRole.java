// Stand-in for the billing platform: the PolicyRole typelist.
package gw.bc.account.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

import java.util.function.Supplier;

public class PolicyRole extends TypeKey {
  private static final TypeList<PolicyRole> LIST = new TypeList<>(PolicyRole.class, PolicyRole::new, "primary", "secondary", "referrer");
  public static final Supplier<TypeList<PolicyRole>> TYPE = () -> LIST;

  public static final TypeKeyReference<PolicyRole> TC_PRIMARY = LIST.ref("primary");

  private PolicyRole(String code) {
    super(code);
  }

  public static PolicyRole getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
