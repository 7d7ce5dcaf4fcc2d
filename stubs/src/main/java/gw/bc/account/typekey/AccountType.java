// Stand-in for the billing platform: the AccountType typelist.
package gw.bc.account.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class AccountType extends TypeKey {
  private static final TypeList<AccountType> LIST = new TypeList<>(AccountType.class, AccountType::new, "insured", "listbill");

  public static final TypeKeyReference<AccountType> TC_LISTBILL = LIST.ref("listbill");

  private AccountType(String code) {
    super(code);
  }

  public static AccountType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
