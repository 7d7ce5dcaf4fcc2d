package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import gw.bc.accounting.billinginstruction.typekey.BillingInstruction;
import gw.bc.accounting.entity.Charge;
import gw.bc.invoice.entity.BillingPlan;
import gw.bc.invoice.entity.ChargeSlicingOverrides;
import gw.bc.invoice.entity.DownPaymentOverride;
import gw.bc.invoice.entity.MatchPlannedInstallments;
import gw.bc.invoice.entity.MaximumNumberOfInstallmentsOverride;
import gw.bc.invoice.entity.PaymentPlan;
import gw.bc.invoice.entity.SuppressDownPayment;
import gw.bc.plan.entity.Plan;
import gw.bc.system.typekey.Periodicity;
import gw.pl.currency.MonetaryAmount;
import gw.pl.i18n.typekey.LanguageType;
import gw.pl.persistence.core.Bundle;

import org.junit.Test;

import java.math.BigDecimal;

/**
 * Builds billing plans, payment plans and charge slicing overrides and checks the defaults the
 * builders apply and the effect of each modifier. The billing plan gets a French localized name
 * and euro currency; every other language falls back to the plain name. The quarterly payment plan
 * has its installment cap set, and its down payment suppression overrides are checked as five
 * separate override objects, each keyed by billing instruction. Each override builder is then
 * checked on its own field.
 */
public class BillingAndPaymentPlanBuilderTest implements BCTestConstants, MonetaryTestConstants {

  @Test
  public void plansAreBuiltWithTheirDefaultsAndEveryModifier() {
    BillingPlan billingPlan = new BillingPlanBuilder().withName("Monthly").withLocalizedName("Mensuel", "fr_FR")
        .withCurrency(EUR).create();
    for (LanguageType language : LanguageType.TYPE.get().getTypeKeys(false)) {
      // Only fr_FR gets the localized name; every other language reads back the default "Monthly".
      String expected = language.getCode().equals("fr_FR") ? "Mensuel" : "Monthly";
      assertEquals(expected, billingPlan.getLocalizedFieldValue(Plan.NAME_PROP.get(), language.getCode()));
    }
    // Unset values come from builder defaults: a 14-day due interval and a 100 review threshold in
    // the plan's own currency, EUR.
    assertEquals(14, billingPlan.getFieldValue(BillingPlan.PAYMENTDUEINTERVAL_PROP.get()));
    assertEquals(new MonetaryAmount(new BigDecimal("100"), EUR),
        billingPlan.getFieldValue(BillingPlan.REVIEWDISBURSEMENTOVER_PROP.get()));

    PaymentPlan paymentPlan = new PaymentPlanBuilder().quarterly().withMaximumNumberOfInstallments(4)
        .withDownPaymentSuppressionOverridesForExistingBIs().create();
    assertEquals(PERCENT_10, paymentPlan.getFieldValue(PaymentPlan.DOWNPAYMENTPERCENT_PROP.get()));
    assertEquals(4, paymentPlan.getFieldValue(PaymentPlan.MAXIMUMNUMBEROFINSTALLMENTS_PROP.get()));
    assertSame(Periodicity.TC_QUARTERLY.get(), paymentPlan.getFieldValue(PaymentPlan.PERIODICITY_PROP.get()));
    ChargeSlicingOverrides audit = paymentPlan.getOverrides().get(BillingInstruction.TC_AUDIT.get());
    // Suppressing the down payment sets the override to 0%, even though the plan's default is 10%.
    assertEquals(PERCENT_0, audit.getFieldValue(ChargeSlicingOverrides.DOWNPAYMENTPERCENT_PROP.get()));
    assertEquals(5, paymentPlan.getOverrides().size());
    // The audit and cancellation instructions get separate override objects.
    assertNotSame(audit, paymentPlan.getOverrides().get(BillingInstruction.TC_CANCELLATION.get()));

    // The charge is a bare, uncommitted bean, used only as the reference for the match override.
    Charge charge = new Bundle().newBeanInstance(Charge.TYPE.get());
    assertEquals(PERCENT_50, new DownPaymentOverrideBuilder().withDownPayment(PERCENT_50).create()
        .getFieldValue(DownPaymentOverride.DOWNPAYMENTPERCENT_PROP.get()));
    assertSame(SuppressDownPayment.TYPE.get(), new SuppressDownPaymentBuilder().create().getIntrinsicType());
    assertSame(charge, new MatchPlannedInstallmentsBuilder().withReferenceCharge(charge).create()
        .getFieldValue(MatchPlannedInstallments.REFERENCECHARGE_PROP.get()));
    assertEquals(6, new MaximumNumberOfInstallmentsOverrideBuilder().withMaximumNumberOfInstallments(6).create()
        .getFieldValue(MaximumNumberOfInstallmentsOverride.MAXIMUMNUMBEROFINSTALLMENTS_PROP.get()));
  }
}
