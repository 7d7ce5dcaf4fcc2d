// Stand-in for the billing platform: the LetterOfCreditStatus typelist.
package gw.bc.account.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class LetterOfCreditStatus extends TypeKey {
  private static final TypeList<LetterOfCreditStatus> LIST = new TypeList<>(LetterOfCreditStatus.class, LetterOfCreditStatus::new, "current", "expired", "removed");

  public static final TypeKeyReference<LetterOfCreditStatus> TC_CURRENT = LIST.ref("current");
  public static final TypeKeyReference<LetterOfCreditStatus> TC_EXPIRED = LIST.ref("expired");
  public static final TypeKeyReference<LetterOfCreditStatus> TC_REMOVED = LIST.ref("removed");

  private LetterOfCreditStatus(String code) {
    super(code);
  }

  public static LetterOfCreditStatus getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
