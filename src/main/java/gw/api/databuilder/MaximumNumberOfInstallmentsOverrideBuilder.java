/*
 * Builds MaximumNumberOfInstallmentsOverride entities whose single setting, the maximum number of
 * installments, is stored directly as an int with no range check here.
 */
package gw.api.databuilder;

import gw.bc.invoice.entity.MaximumNumberOfInstallmentsOverride;

public class MaximumNumberOfInstallmentsOverrideBuilder extends BCDataBuilder<MaximumNumberOfInstallmentsOverride, MaximumNumberOfInstallmentsOverrideBuilder> {

  public MaximumNumberOfInstallmentsOverrideBuilder() {
    super(MaximumNumberOfInstallmentsOverride.TYPE.get());
  }

  public MaximumNumberOfInstallmentsOverrideBuilder withMaximumNumberOfInstallments(int maximumNumberOfInstallments){
    set(MaximumNumberOfInstallmentsOverride.MAXIMUMNUMBEROFINSTALLMENTS_PROP.get() , maximumNumberOfInstallments);
    return this;
  }

}
