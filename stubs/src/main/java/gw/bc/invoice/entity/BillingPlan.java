// Stand-in for the billing platform: the BillingPlan entity, how an account is invoiced and how
// its credit is disbursed.
package gw.bc.invoice.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.invoice.typekey.AggregationType;
import gw.bc.invoice.typekey.AvailableDisbAmtType;
import gw.bc.invoice.typekey.LowBalanceMethod;
import gw.bc.plan.entity.Plan;
import gw.bc.system.typekey.DayOfMonthLogic;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.DynamicPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface BillingPlan extends Plan, InCurrencySilo {
  EntityIntrinsicTypeReference<BillingPlan> TYPE = new EntityIntrinsicTypeReference<>(BillingPlan.class);
  DynamicPropertyInfoReference PUBLICID_DYNPROP = new DynamicPropertyInfoReference("PublicID");
  EntityPropertyInfoReference<IEntityPropertyInfo> AGGREGATION_PROP = column("Aggregation", AggregationType.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ALLOWMODOFMANDISB_PROP = column("AllowModOfManDisb", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> AVAILABLEDISBAMTTYPE_PROP = column("AvailableDisbAmtType", AvailableDisbAmtType.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CHANGEDEADLINEINTERVAL_PROP = column("ChangeDeadlineInterval", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CREATEAPPRACTFORAUTODISB_PROP = column("CreateApprActForAutoDisb", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DELAYDISBURSEMENT_PROP = column("DelayDisbursement", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DISBURSEMENTOVER_PROP = money("DisbursementOver");
  EntityPropertyInfoReference<IEntityPropertyInfo> DRAFTDAYLOGIC_PROP = column("DraftDayLogic", DayOfMonthLogic.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DRAFTINTERVAL_PROP = column("DraftInterval", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> INVOICEFEE_PROP = money("InvoiceFee");
  EntityPropertyInfoReference<IEntityPropertyInfo> LOWBALANCEMETHOD_PROP = column("LowBalanceMethod", LowBalanceMethod.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> LOWBALANCETHRESHOLD_PROP = money("LowBalanceThreshold");
  EntityPropertyInfoReference<IEntityPropertyInfo> NONRESPONSIVEPMNTDUEINTERVAL_PROP = column("NonResponsivePmntDueInterval", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTDUEDAYLOGIC_PROP = column("PaymentDueDayLogic", DayOfMonthLogic.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTDUEINTERVAL_PROP = column("PaymentDueInterval", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTREVERSALFEE_PROP = money("PaymentReversalFee");
  EntityPropertyInfoReference<IEntityPropertyInfo> REQUESTINTERVAL_PROP = column("RequestInterval", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> REVIEWDISBURSEMENTOVER_PROP = money("ReviewDisbursementOver");
  EntityPropertyInfoReference<IEntityPropertyInfo> SENDAUTODISBAWAITINGAPPROVAL_PROP = column("SendAutoDisbAwaitingApproval", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> SKIPINSTALLMENTFEES_PROP = required("SkipInstallmentFees", Boolean.class, false);
  EntityPropertyInfoReference<IEntityPropertyInfo> SUPPRESSLOWBALINVOICES_PROP = column("SuppressLowBalInvoices", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> WESTERNMETHOD_PROP = column("WesternMethod", Boolean.class);
}
