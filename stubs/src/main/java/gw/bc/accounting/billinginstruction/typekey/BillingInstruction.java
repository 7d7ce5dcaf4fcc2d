// Stand-in for the billing platform: the BillingInstruction typelist.
package gw.bc.accounting.billinginstruction.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

/**
 * Holds five codes, whereas the platform's subtype typelist has a code for every billing
 * instruction subtype, such as Renewal.
 */
public class BillingInstruction extends TypeKey {
  private static final TypeList<BillingInstruction> LIST =
      new TypeList<>(BillingInstruction.class, BillingInstruction::new, "Audit", "Cancellation",
          "PolicyChange", "PremiumReportBI", "Reinstatement");

  public static final TypeKeyReference<BillingInstruction> TC_AUDIT = LIST.ref("Audit");
  public static final TypeKeyReference<BillingInstruction> TC_CANCELLATION = LIST.ref("Cancellation");
  public static final TypeKeyReference<BillingInstruction> TC_POLICYCHANGE = LIST.ref("PolicyChange");
  public static final TypeKeyReference<BillingInstruction> TC_PREMIUMREPORTBI = LIST.ref("PremiumReportBI");
  public static final TypeKeyReference<BillingInstruction> TC_REINSTATEMENT = LIST.ref("Reinstatement");

  private BillingInstruction(String code) {
    super(code);
  }

  public static BillingInstruction getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
