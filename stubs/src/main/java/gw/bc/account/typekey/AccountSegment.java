// Stand-in for the billing platform: the AccountSegment typelist.
package gw.bc.account.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class AccountSegment extends TypeKey {
  private static final TypeList<AccountSegment> LIST = new TypeList<>(AccountSegment.class, AccountSegment::new, "subprime", "smallbusiness", "mediumbusiness", "largebusiness");

  private AccountSegment(String code) {
    super(code);
  }

  public static AccountSegment getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
