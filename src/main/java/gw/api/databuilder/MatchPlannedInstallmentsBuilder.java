/*
 * Builds MatchPlannedInstallments entities; the only setting offered is the reference charge,
 * stored directly as a property.
 */
package gw.api.databuilder;

import gw.bc.accounting.entity.Charge;
import gw.bc.invoice.entity.MatchPlannedInstallments;

public class MatchPlannedInstallmentsBuilder extends BCDataBuilder<MatchPlannedInstallments, MatchPlannedInstallmentsBuilder> {

  public MatchPlannedInstallmentsBuilder() {
    super(MatchPlannedInstallments.TYPE.get());
  }

  public MatchPlannedInstallmentsBuilder withReferenceCharge(Charge charge) {
    set(MatchPlannedInstallments.REFERENCECHARGE_PROP.get(), charge);
    return this;
  }

}
