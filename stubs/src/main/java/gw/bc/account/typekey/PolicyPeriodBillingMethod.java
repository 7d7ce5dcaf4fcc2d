// Stand-in for the billing platform: the PolicyPeriodBillingMethod typelist.
package gw.bc.account.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class PolicyPeriodBillingMethod extends TypeKey {
  private static final TypeList<PolicyPeriodBillingMethod> LIST = new TypeList<>(PolicyPeriodBillingMethod.class, PolicyPeriodBillingMethod::new, "DirectBill", "ListBill", "AgencyBill");

  public static final TypeKeyReference<PolicyPeriodBillingMethod> TC_DIRECTBILL = LIST.ref("DirectBill");
  public static final TypeKeyReference<PolicyPeriodBillingMethod> TC_LISTBILL = LIST.ref("ListBill");
  public static final TypeKeyReference<PolicyPeriodBillingMethod> TC_AGENCYBILL = LIST.ref("AgencyBill");

  private PolicyPeriodBillingMethod(String code) {
    super(code);
  }

  public static PolicyPeriodBillingMethod getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
