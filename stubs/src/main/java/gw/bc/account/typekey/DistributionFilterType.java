// Stand-in for the billing platform: the DistributionFilterType typelist.
package gw.bc.account.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class DistributionFilterType extends TypeKey {
  private static final TypeList<DistributionFilterType> LIST =
      new TypeList<>(DistributionFilterType.class, DistributionFilterType::new, "BilledOrDue",
          "NextPlannedInvoice");

  public static final TypeKeyReference<DistributionFilterType> TC_BILLEDORDUE = LIST.ref("BilledOrDue");
  public static final TypeKeyReference<DistributionFilterType> TC_NEXTPLANNEDINVOICE = LIST.ref("NextPlannedInvoice");

  private DistributionFilterType(String code) {
    super(code);
  }

  public static DistributionFilterType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
