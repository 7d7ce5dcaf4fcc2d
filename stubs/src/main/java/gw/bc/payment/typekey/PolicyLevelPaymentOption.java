// Stand-in for the billing platform: the PolicyLevelPaymentOption typelist.
package gw.bc.payment.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class PolicyLevelPaymentOption extends TypeKey {
  private static final TypeList<PolicyLevelPaymentOption> LIST = new TypeList<>(PolicyLevelPaymentOption.class, PolicyLevelPaymentOption::new, "notallowed", "allowed");

  private PolicyLevelPaymentOption(String code) {
    super(code);
  }

  public static PolicyLevelPaymentOption getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
