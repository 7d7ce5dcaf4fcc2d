// Stand-in for the billing platform: the AccountEvaluation typelist.
package gw.bc.account.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class AccountEvaluation extends TypeKey {
  private static final TypeList<AccountEvaluation> LIST = new TypeList<>(AccountEvaluation.class, AccountEvaluation::new, "poor");

  private AccountEvaluation(String code) {
    super(code);
  }

  public static AccountEvaluation getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
