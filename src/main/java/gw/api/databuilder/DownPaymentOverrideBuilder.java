/*
 * Builds down-payment override entities and lets a test set the down-payment percentage.
 */
package gw.api.databuilder;

import gw.bc.invoice.entity.DownPaymentOverride;

import java.math.BigDecimal;

public class DownPaymentOverrideBuilder extends BCDataBuilder<DownPaymentOverride, DownPaymentOverrideBuilder> {

  public DownPaymentOverrideBuilder() {
    super(DownPaymentOverride.TYPE.get());
  }

  public DownPaymentOverrideBuilder withDownPayment(BigDecimal downPaymentPercent) {
    set(DownPaymentOverride.DOWNPAYMENTPERCENT_PROP.get(), downPaymentPercent);
    return this;
  }
}
