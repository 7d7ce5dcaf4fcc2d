// Stand-in for the billing platform: the PaymentPlan entity, how a charge is sliced into a down
// payment and installments.
package gw.bc.invoice.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.billinginstruction.typekey.BillingInstruction;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.payment.typekey.InvoiceItemPlacementCutoffType;
import gw.bc.payment.typekey.InvoicingBlackoutType;
import gw.bc.payment.typekey.PaymentScheduledAfter;
import gw.bc.plan.entity.Plan;
import gw.bc.system.typekey.Periodicity;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public interface PaymentPlan extends Plan, InCurrencySilo {
  EntityIntrinsicTypeReference<PaymentPlan> TYPE = new EntityIntrinsicTypeReference<>(PaymentPlan.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DAYSBEFOREPOLICYEXPIRATIONFORINVOICINGBLACKOUT_PROP =
      column("DaysBeforePolicyExpirationForInvoicingBlackout", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DAYSFROMREFERENCEDATETODOWNPAYMENT_PROP = column("DaysFromReferenceDateToDownPayment", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DAYSFROMREFERENCEDATETOFIRSTINSTALLMENT_PROP =
      column("DaysFromReferenceDateToFirstInstallment", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DAYSFROMREFERENCEDATETOONETIMECHARGE_PROP = column("DaysFromReferenceDateToOneTimeCharge", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DOWNPAYMENTAFTER_PROP = column("DownPaymentAfter", PaymentScheduledAfter.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DOWNPAYMENTPERCENT_PROP = column("DownPaymentPercent", BigDecimal.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> FIRSTINSTALLMENTAFTER_PROP = column("FirstInstallmentAfter", PaymentScheduledAfter.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> INSTALLMENTFEE_PROP = money("InstallmentFee");
  EntityPropertyInfoReference<IEntityPropertyInfo> INVOICEITEMPLACEMENTCUTOFFTYPE_PROP =
      column("InvoiceItemPlacementCutoffType", InvoiceItemPlacementCutoffType.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> INVOICINGBLACKOUTTYPE_PROP = column("InvoicingBlackoutType", InvoicingBlackoutType.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> MAXIMUMNUMBEROFINSTALLMENTS_PROP = column("MaximumNumberOfInstallments", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ONETIMECHARGEAFTER_PROP = column("OneTimeChargeAfter", PaymentScheduledAfter.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PERIODICITY_PROP = column("Periodicity", Periodicity.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> REPORTING_PROP = column("Reporting", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> SKIPFEEFORDOWNPAYMENT_PROP = column("SkipFeeForDownPayment", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> USERVISIBLE_PROP = column("UserVisible", Boolean.class);

  /** The overrides for the charges of each type of billing instruction. */
  Map<BillingInstruction, ChargeSlicingOverrides> getOverrides();

  void setOverrides(Map<BillingInstruction, ChargeSlicingOverrides> overrides);

  /** Replaces any earlier overrides for that type of billing instruction. */
  default void setOverridesFor(BillingInstruction billingInstructionType, ChargeSlicingOverrides overrides) {
    Map<BillingInstruction, ChargeSlicingOverrides> byType = getOverrides() == null ? new HashMap<>() : getOverrides();
    byType.put(billingInstructionType, overrides);
    setOverrides(byType);
  }
}
