/*
 * Builds a ChargeSlicingOverrides entity whose fields each default to whatever the entity gives
 * them unless a with* method is called. Every with* method records one property value with set(),
 * keyed by that entity's property constant, and returns the builder for chaining. The modifier
 * builder uses it with no with* calls, then writes the fields on the created object afterwards.
 */
package gw.api.databuilder;

import gw.bc.invoice.entity.ChargeSlicingOverrides;
import gw.bc.payment.typekey.PaymentScheduledAfter;

import java.math.BigDecimal;

public class ChargeSlicingOverridesBuilder extends BCDataBuilder<ChargeSlicingOverrides, ChargeSlicingOverridesBuilder> {

  public ChargeSlicingOverridesBuilder() {
    super(ChargeSlicingOverrides.TYPE.get());
  }

  /**
   * The percent is recorded against its property key and is only written to the entity when the
   * builder creates it.
   */
  public ChargeSlicingOverridesBuilder withDownPaymentPercent(BigDecimal downPaymentPercent) {
    set(ChargeSlicingOverrides.DOWNPAYMENTPERCENT_PROP.get(), downPaymentPercent);
    return this;
  }

  /**
   * The int is autoboxed when recorded, so the property always gets a concrete value once this is
   * called.
   */
  public ChargeSlicingOverridesBuilder withMaximumNumberOfInstallments(int maximumNumberOfInstallments) {
    set(ChargeSlicingOverrides.MAXIMUMNUMBEROFINSTALLMENTS_PROP.get(), maximumNumberOfInstallments);
    return this;
  }

  public ChargeSlicingOverridesBuilder withDaysFromReferenceDateToDownPayment(int days) {
    set(ChargeSlicingOverrides.DAYSFROMREFERENCEDATETODOWNPAYMENT_PROP.get(), days);
    return this;
  }

  public ChargeSlicingOverridesBuilder withDaysFromReferenceDateToFirstInstallment(int days) {
    set(ChargeSlicingOverrides.DAYSFROMREFERENCEDATETOFIRSTINSTALLMENT_PROP.get(), days);
    return this;
  }

  public ChargeSlicingOverridesBuilder withDaysFromReferenceDateToOneTimeCharge(int days) {
    set(ChargeSlicingOverrides.DAYSFROMREFERENCEDATETOONETIMECHARGE_PROP.get(), days);
    return this;
  }

  public ChargeSlicingOverridesBuilder withDownPaymentAfter(PaymentScheduledAfter downPaymentAfter) {
    set(ChargeSlicingOverrides.DOWNPAYMENTAFTER_PROP.get(), downPaymentAfter);
    return this;
  }

  public ChargeSlicingOverridesBuilder withFirstInstallmentAfter(PaymentScheduledAfter firstInstallmentAfter) {
    set(ChargeSlicingOverrides.FIRSTINSTALLMENTAFTER_PROP.get(), firstInstallmentAfter);
    return this;
  }

  public ChargeSlicingOverridesBuilder withOneTimeChargeAfter(PaymentScheduledAfter oneTimeChargeAfter) {
    set(ChargeSlicingOverrides.ONETIMECHARGEAFTER_PROP.get(), oneTimeChargeAfter);
    return this;
  }
}
