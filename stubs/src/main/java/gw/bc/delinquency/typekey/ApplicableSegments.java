// Stand-in for the billing platform: the ApplicableSegments typelist.
package gw.bc.delinquency.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class ApplicableSegments extends TypeKey {
  private static final TypeList<ApplicableSegments> LIST =
      new TypeList<>(ApplicableSegments.class, ApplicableSegments::new, "all");

  private ApplicableSegments(String code) {
    super(code);
  }

  public static ApplicableSegments getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
