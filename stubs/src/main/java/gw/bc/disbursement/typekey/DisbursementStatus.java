// Stand-in for the billing platform: the DisbursementStatus typelist.
package gw.bc.disbursement.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class DisbursementStatus extends TypeKey {
  private static final TypeList<DisbursementStatus> LIST = new TypeList<>(DisbursementStatus.class, DisbursementStatus::new, "approved");

  public static final TypeKeyReference<DisbursementStatus> TC_APPROVED = LIST.ref("approved");

  private DisbursementStatus(String code) {
    super(code);
  }

  public static DisbursementStatus getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
