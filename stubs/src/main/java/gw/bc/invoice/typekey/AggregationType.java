// Stand-in for the billing platform: the AggregationType typelist.
package gw.bc.invoice.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class AggregationType extends TypeKey {
  private static final TypeList<AggregationType> LIST =
      new TypeList<>(AggregationType.class, AggregationType::new, "Charges");

  public static final TypeKeyReference<AggregationType> TC_CHARGES = LIST.ref("Charges");

  private AggregationType(String code) {
    super(code);
  }

  public static AggregationType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
