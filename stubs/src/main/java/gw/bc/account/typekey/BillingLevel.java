// Stand-in for the billing platform: the BillingLevel typelist.
package gw.bc.account.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class BillingLevel extends TypeKey {
  private static final TypeList<BillingLevel> LIST = new TypeList<>(BillingLevel.class, BillingLevel::new, "Account", "PolicyDefaultUnapplied", "PolicyDesignatedUnapplied");

  public static final TypeKeyReference<BillingLevel> TC_ACCOUNT = LIST.ref("Account");
  public static final TypeKeyReference<BillingLevel> TC_POLICYDEFAULTUNAPPLIED = LIST.ref("PolicyDefaultUnapplied");
  public static final TypeKeyReference<BillingLevel> TC_POLICYDESIGNATEDUNAPPLIED = LIST.ref("PolicyDesignatedUnapplied");

  private BillingLevel(String code) {
    super(code);
  }

  public static BillingLevel getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
