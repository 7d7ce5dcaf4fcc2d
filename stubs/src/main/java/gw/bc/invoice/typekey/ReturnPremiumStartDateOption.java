// Stand-in for the billing platform: the ReturnPremiumStartDateOption typelist.
package gw.bc.invoice.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class ReturnPremiumStartDateOption extends TypeKey {
  private static final TypeList<ReturnPremiumStartDateOption> LIST =
      new TypeList<>(ReturnPremiumStartDateOption.class, ReturnPremiumStartDateOption::new, "NotRestricted");

  public static final TypeKeyReference<ReturnPremiumStartDateOption> TC_NOTRESTRICTED = LIST.ref("NotRestricted");

  private ReturnPremiumStartDateOption(String code) {
    super(code);
  }

  public static ReturnPremiumStartDateOption getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
