// Stand-in for the billing platform: the AuthorityLimitType typelist.
package gw.bc.community.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

import java.util.function.Supplier;

public class AuthorityLimitType extends TypeKey {
  private static final TypeList<AuthorityLimitType> LIST = new TypeList<>(AuthorityLimitType.class, AuthorityLimitType::new, "Writeoff", "NegativeWriteoff", "Disbursement", "Credit");

  public static final Supplier<TypeList<AuthorityLimitType>> TYPE = () -> LIST;

  private AuthorityLimitType(String code) {
    super(code);
  }

  public static AuthorityLimitType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
