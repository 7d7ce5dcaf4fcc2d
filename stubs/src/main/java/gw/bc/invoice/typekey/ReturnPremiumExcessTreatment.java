// Stand-in for the billing platform: the ReturnPremiumExcessTreatment typelist.
package gw.bc.invoice.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class ReturnPremiumExcessTreatment extends TypeKey {
  private static final TypeList<ReturnPremiumExcessTreatment> LIST =
      new TypeList<>(ReturnPremiumExcessTreatment.class, ReturnPremiumExcessTreatment::new, "unapplied", "disburse");

  private ReturnPremiumExcessTreatment(String code) {
    super(code);
  }

  public static ReturnPremiumExcessTreatment getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
