// Stand-in for the billing platform: the AccountRole typelist.
package gw.bc.account.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class AccountRole extends TypeKey {
  private static final TypeList<AccountRole> LIST = new TypeList<>(AccountRole.class, AccountRole::new, "insured");

  public static final TypeKeyReference<AccountRole> TC_INSURED = LIST.ref("insured");

  private AccountRole(String code) {
    super(code);
  }

  public static AccountRole getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
