// Stand-in for the billing platform: the CommissionTransferOption typelist.
package gw.bc.account.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class CommissionTransferOption extends TypeKey {
  private static final TypeList<CommissionTransferOption> LIST = new TypeList<>(CommissionTransferOption.class, CommissionTransferOption::new, "pointintime", "retroactive");

  public static final TypeKeyReference<CommissionTransferOption> TC_POINTINTIME = LIST.ref("pointintime");
  public static final TypeKeyReference<CommissionTransferOption> TC_RETROACTIVE = LIST.ref("retroactive");

  private CommissionTransferOption(String code) {
    super(code);
  }

  public static CommissionTransferOption getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
