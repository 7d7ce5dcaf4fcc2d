// Stand-in for the billing platform: the Workflow typelist.
package gw.pl.workflow.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class Workflow extends TypeKey {
  private static final TypeList<Workflow> LIST =
      new TypeList<>(Workflow.class, Workflow::new, "StdDelinquency", "SimpleDelinquency",
          "SimpleFailureToReport", "LegacyDelinquency", "LegacyDelinquencyOther", "CancelImmediately", "StdAgencyBill");

  private Workflow(String code) {
    super(code);
  }

  public static Workflow getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
