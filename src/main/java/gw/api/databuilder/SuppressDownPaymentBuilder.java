/*
 * Builds SuppressDownPayment beans with no configuration beyond the base builder.
 */
package gw.api.databuilder;

import gw.bc.invoice.entity.SuppressDownPayment;

public class SuppressDownPaymentBuilder extends BCDataBuilder<SuppressDownPayment, SuppressDownPaymentBuilder> {

  public SuppressDownPaymentBuilder() {
    super(SuppressDownPayment.TYPE.get());
  }
}
