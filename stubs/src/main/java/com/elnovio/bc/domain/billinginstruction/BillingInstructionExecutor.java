// Stand-in for the billing platform: what executing a billing instruction does, in its plainest
// form. A new policy period is attached to its policy and account, with a policy commission for
// each producer code role; each charge is made and split into invoice items, as the payment plan
// says, on invoices of the payer: the account, or the producer of an agency bill period.
package com.elnovio.bc.domain.billinginstruction;

import com.elnovio.bc.domain.account.impl.PolicyImpl;
import com.elnovio.bc.domain.invoice.impl.InvoiceItemImpl;
import com.elnovio.bc.util.BCEntities;
import com.elnovio.pl.system.util.DateTimeUtil;

import gw.api.domain.charge.ChargeInitializer;
import gw.api.domain.invoice.InvoicePayer;
import gw.api.util.DateUtil;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.Policy;
import gw.bc.account.entity.PolicyCommission;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.account.entity.ProducerCodeRoleEntry;
import gw.bc.account.typekey.PolicyPeriodBillingMethod;
import gw.bc.accounting.billinginstruction.entity.AccountGeneral;
import gw.bc.accounting.billinginstruction.entity.BillingInstruction;
import gw.bc.accounting.billinginstruction.entity.CollateralBI;
import gw.bc.accounting.billinginstruction.entity.PlcyBillingInstruction;
import gw.bc.accounting.billinginstruction.entity.PremiumReportDueDate;
import gw.bc.accounting.billinginstruction.entity.SegregatedCollReqBI;
import gw.bc.accounting.config.entity.ImmediateCharge;
import gw.bc.accounting.entity.Charge;
import gw.bc.accounting.entity.TAccountOwner;
import gw.bc.invoice.entity.AccountInvoice;
import gw.bc.invoice.entity.BillingPlan;
import gw.bc.invoice.entity.ChargeSlicingModifier;
import gw.bc.invoice.entity.ChargeSlicingOverrides;
import gw.bc.invoice.entity.DownPaymentOverride;
import gw.bc.invoice.entity.Invoice;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.invoice.entity.InvoiceStream;
import gw.bc.invoice.entity.MaximumNumberOfInstallmentsOverride;
import gw.bc.invoice.entity.PaymentPlan;
import gw.bc.invoice.entity.PaymentPlanModifier;
import gw.bc.invoice.entity.StatementInvoice;
import gw.bc.invoice.entity.SuppressDownPayment;
import gw.bc.invoice.typekey.InvoiceItemType;
import gw.bc.invoice.typekey.InvoiceStatus;
import gw.bc.producer.agencybill.entity.AgencyBillCycle;
import gw.bc.producer.agencybill.entity.AgencyBillPlan;
import gw.bc.producer.entity.Producer;
import gw.bc.system.typekey.Periodicity;
import gw.lang.reflect.IPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.typelist.TypeKey;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;

public class BillingInstructionExecutor {
  /** The fields that name the account of a new policy period, one for each kind of instruction. */
  private static final String[] NEW_PERIOD_ACCOUNTS = {"IssuanceAccount", "RenewalAccount", "RewriteAccount", "NewRenewalAccount"};

  /** The entity an instruction's charges are booked on. */
  public static TAccountOwner ownerOf(BillingInstruction instruction) {
    if (instruction instanceof PlcyBillingInstruction) {
      Object period = instruction.getFieldValue(PlcyBillingInstruction.NEWPOLICYPERIOD_PROP.get());
      period = period != null ? period : instruction.getFieldValue(PlcyBillingInstruction.ASSOCIATEDPOLICYPERIOD_PROP.get());
      return (TAccountOwner) (period != null ? period : instruction.getFieldValue(PremiumReportDueDate.PREMIUMREPORTDDPOLICYPERIOD_PROP.get()));
    } else if (instruction instanceof SegregatedCollReqBI) {
      return (TAccountOwner) instruction.getFieldValue(SegregatedCollReqBI.SEGREGATEDCOLLREQ_PROP.get());
    }
    Account account = (Account) instruction.getFieldValue(AccountGeneral.ACCOUNT_PROP.get());
    return instruction instanceof CollateralBI && account != null ? account.getCollateral() : account;
  }

  public static void execute(BillingInstruction instruction) {
    if (instruction instanceof PlcyBillingInstruction && ((PlcyBillingInstruction) instruction).getNewPolicyPeriod() != null) {
      attachNewPolicyPeriod((PlcyBillingInstruction) instruction);
    }
    for (ChargeInitializer initializer : instruction.getChargeInitializers()) {
      if (initializer.getCharge() == null) {
        makeCharge(instruction, initializer);
      }
    }
  }

  /** Makes the instruction's new period the next term of the prior one, on the same policy. */
  public static void initializeFromPriorPolicyPeriod(PlcyBillingInstruction instruction, PolicyPeriod prior) {
    PolicyPeriod period = BCEntities.createWithSameCurrencyAs(PolicyPeriod.TYPE, instruction);
    Integer term = (Integer) prior.getFieldValue(PolicyPeriod.TERMNUMBER_PROP.get());
    period.setTermNumber(term == null ? 2 : term + 1);
    period.setFieldValue(PolicyPeriod.POLICYNUMBER_PROP.get(), prior.getPolicyNumber());
    period.setFieldValue(PolicyPeriod.BILLINGMETHOD_PROP.get(), prior.getFieldValue(PolicyPeriod.BILLINGMETHOD_PROP.get()));
    period.setFieldValue(PolicyPeriod.POLICYPEREFFDATE_PROP.get(), prior.getPolicyPerExpirDate());
    period.setFieldValue(PolicyPeriod.POLICYPEREXPIRDATE_PROP.get(), DateTimeUtil.addYears(prior.getPolicyPerExpirDate(), 1));
    period.setPaymentPlanInternal(prior.getPaymentPlan());
    period.setReturnPremiumPlan(prior.getReturnPremiumPlan());
    if (prior.getPolicy() != null) {
      prior.getPolicy().addToPolicyPeriods(period);
    }
    instruction.setNewPolicyPeriod(period);
    instruction.setPolicyPaymentPlan(prior.getPaymentPlan());
  }

  /** Bills the account's invoices whose bill date has come, and makes due those whose due date has. */
  public static void onChargesDue(Account account) {
    Date today = DateTimeUtil.getTodaysDate();
    for (AccountInvoice invoice : account.getInvoices()) {
      if (invoice.getStatus() == InvoiceStatus.TC_PLANNED.get() && !invoice.getEventDate().after(today)) {
        invoice.setStatus(InvoiceStatus.TC_BILLED.get());
      }
      Date dueDate = (Date) invoice.getFieldValue(Invoice.PAYMENTDUEDATE_PROP.get());
      if (invoice.getStatus() == InvoiceStatus.TC_BILLED.get() && !dueDate.after(today)) {
        invoice.setStatus(InvoiceStatus.TC_DUE.get());
      }
    }
  }

  private static void attachNewPolicyPeriod(PlcyBillingInstruction instruction) {
    PolicyPeriod period = instruction.getNewPolicyPeriod();
    Account account = null;
    for (String field : NEW_PERIOD_ACCOUNTS) {
      IPropertyInfo property = instruction.getIntrinsicType().getTypeInfo().getProperty(field);
      if (property != null && account == null) {
        account = (Account) instruction.getFieldValue(property);
      }
    }
    Policy policy = period.getPolicy();
    if (policy == null) {
      policy = BCEntities.createWithSameCurrencyAs(Policy.TYPE, period);
      policy.addToPolicyPeriods(period);
    }
    if (account != null && policy.getAccount() == null) {
      ((PolicyImpl) policy).setAccount(account);
    }
    PaymentPlan paymentPlan = (PaymentPlan) instruction.getFieldValue(PlcyBillingInstruction.POLICYPAYMENTPLAN_PROP.get());
    if (paymentPlan != null) {
      period.setPaymentPlanInternal(paymentPlan);
    }
    for (ProducerCodeRoleEntry entry : instruction.getProducerCodes()) {
      PolicyCommission commission = BCEntities.createWithSameCurrencyAs(PolicyCommission.TYPE, period);
      commission.setFieldValue(PolicyCommission.ROLE_PROP.get(), entry.getRole());
      commission.setFieldValue(PolicyCommission.PRODUCERCODE_PROP.get(), entry.getProducerCode());
      if (entry.getProducerCode().getCommissionPlan() != null) {
        commission.setFieldValue(PolicyCommission.COMMISSIONSUBPLAN_PROP.get(), entry.getProducerCode().getCommissionPlan().getDefaultSubPlan());
      }
      commission.setFieldValue(PolicyCommission.DEFAULTFORPOLICY_PROP.get(), true);
      commission.setFieldValue(PolicyCommission.STARTDATE_PROP.get(), period.getPolicyPerEffDate());
      commission.setFieldValue(PolicyCommission.POLICYPERIOD_PROP.get(), period);
    }
  }

  private static void makeCharge(BillingInstruction instruction, ChargeInitializer initializer) {
    Charge charge = BCEntities.createWithSameCurrencyAs(Charge.TYPE, instruction);
    charge.setFieldValue(Charge.AMOUNT_PROP.get(), initializer.getAmount());
    charge.setFieldValue(Charge.CHARGEPATTERN_PROP.get(), initializer.getChargePattern());
    charge.setFieldValue(Charge.CHARGEGROUP_PROP.get(), initializer.getChargeGroup());
    charge.setFieldValue(Charge.TACCOUNTOWNER_PROP.get(), initializer.getTAccountOwner());
    charge.setFieldValue(Charge.BILLINGINSTRUCTION_PROP.get(), instruction);
    initializer.setCharge(charge);

    PolicyPeriod period = initializer.getTAccountOwner() instanceof PolicyPeriod ? (PolicyPeriod) initializer.getTAccountOwner() : null;
    Account payer = initializer.getInvoicingOverrider().getOverridingPayerAccount();
    InvoiceStream stream = initializer.getInvoicingOverrider().getOverridingInvoiceStream();
    if (period != null) {
      payer = payer != null ? payer : (Account) period.getFieldValue(PolicyPeriod.OVERRIDINGPAYERACCOUNT_PROP.get());
      stream = stream != null ? stream : (InvoiceStream) period.getFieldValue(PolicyPeriod.OVERRIDINGINVOICESTREAM_PROP.get());
    }
    if (payer == null && initializer.getTAccountOwner() != null) {
      payer = initializer.getTAccountOwner().getDefaultPayer();
    }
    Producer producer = agencyBillProducer(period);
    if (producer != null && initializer.getInvoicingOverrider().getOverridingPayerAccount() == null) {
      invoice(instruction, charge, period, producer, stream);
    } else if (payer != null) {
      invoice(instruction, charge, period, payer, stream);
    }
  }

  /**
   * Splits the charge as its payment plan says: the down payment on the reference date, the rest in
   * equal installments one period apart, the last taking what rounding leaves. A charge with no
   * plan, or of an immediate pattern, is billed whole on the reference date.
   */
  private static void invoice(BillingInstruction instruction, Charge charge, PolicyPeriod period, InvoicePayer payer, InvoiceStream stream) {
    Date reference = referenceDate(instruction, period);
    MonetaryAmount amount = charge.getAmount();
    PaymentPlan plan = null;
    if (instruction instanceof PlcyBillingInstruction && !(charge.getChargePattern() instanceof ImmediateCharge)) {
      plan = (PaymentPlan) instruction.getFieldValue(PlcyBillingInstruction.POLICYPAYMENTPLAN_PROP.get());
      plan = plan != null || period == null ? plan : period.getPaymentPlan();
    }
    if (plan == null) {
      addItem(charge, period, payer, stream, InvoiceItemType.TC_ONETIME.get(), reference, amount);
      return;
    }
    BigDecimal downPaymentPercent = valueOr(plan, PaymentPlan.DOWNPAYMENTPERCENT_PROP.get(), BigDecimal.ZERO);
    int installments = valueOr(plan, PaymentPlan.MAXIMUMNUMBEROFINSTALLMENTS_PROP.get(), 0);
    int daysToDownPayment = valueOr(plan, PaymentPlan.DAYSFROMREFERENCEDATETODOWNPAYMENT_PROP.get(), 0);
    for (PaymentPlanModifier modifier : ((PlcyBillingInstruction) instruction).getPaymentPlanModifiers()) {
      if (modifier instanceof ChargeSlicingModifier && appliesTo((ChargeSlicingModifier) modifier, instruction)) {
        ChargeSlicingOverrides overrides = ((ChargeSlicingModifier) modifier).getChargeSlicingOverrides();
        downPaymentPercent = valueOr(overrides, ChargeSlicingOverrides.DOWNPAYMENTPERCENT_PROP.get(), downPaymentPercent);
        installments = valueOr(overrides, ChargeSlicingOverrides.MAXIMUMNUMBEROFINSTALLMENTS_PROP.get(), installments);
        daysToDownPayment = valueOr(overrides, ChargeSlicingOverrides.DAYSFROMREFERENCEDATETODOWNPAYMENT_PROP.get(), daysToDownPayment);
      }
      if (modifier instanceof DownPaymentOverride) {
        downPaymentPercent = valueOr(modifier, DownPaymentOverride.DOWNPAYMENTPERCENT_PROP.get(), downPaymentPercent);
      } else if (modifier instanceof SuppressDownPayment) {
        downPaymentPercent = BigDecimal.ZERO;
      } else if (modifier instanceof MaximumNumberOfInstallmentsOverride) {
        installments = valueOr(modifier, MaximumNumberOfInstallmentsOverride.MAXIMUMNUMBEROFINSTALLMENTS_PROP.get(), installments);
      }
    }
    int digits = amount.getCurrency().getDigits();
    BigDecimal deposit = amount.getAmount().multiply(downPaymentPercent).movePointLeft(2).setScale(digits, RoundingMode.HALF_UP);
    BigDecimal rest = amount.getAmount().subtract(deposit);
    if (installments <= 0) {
      deposit = amount.getAmount();
      rest = BigDecimal.ZERO;
    }
    if (deposit.signum() != 0 || rest.signum() == 0) {
      Date depositDate = DateUtil.addDays(reference, daysToDownPayment);
      addItem(charge, period, payer, stream, InvoiceItemType.TC_DEPOSIT.get(), depositDate, new MonetaryAmount(deposit, amount.getCurrency()));
    }
    if (rest.signum() != 0) {
      BigDecimal each = rest.divide(BigDecimal.valueOf(installments), digits, RoundingMode.DOWN);
      Periodicity periodicity = (Periodicity) plan.getFieldValue(PaymentPlan.PERIODICITY_PROP.get());
      for (int i = 1; i <= installments; i++) {
        BigDecimal installment = i < installments ? each : rest.subtract(each.multiply(BigDecimal.valueOf(installments - 1)));
        addItem(charge, period, payer, stream, InvoiceItemType.TC_INSTALLMENT.get(), addPeriods(reference, periodicity, i),
            new MonetaryAmount(installment, amount.getCurrency()));
      }
    }
  }

  /** Whether the modifier names the instruction's type, or no type. */
  private static boolean appliesTo(ChargeSlicingModifier modifier, BillingInstruction instruction) {
    TypeKey type = (TypeKey) modifier.getFieldValue(ChargeSlicingModifier.BILLINGINSTRUCTIONTYPE_PROP.get());
    return type == null || type.getCode().equalsIgnoreCase(instruction.getIntrinsicType().getName());
  }

  /** The new period's effective date, else the instruction's modification date, else today. */
  private static Date referenceDate(BillingInstruction instruction, PolicyPeriod period) {
    if (instruction instanceof PlcyBillingInstruction) {
      if (((PlcyBillingInstruction) instruction).getNewPolicyPeriod() != null) {
        return period.getPolicyPerEffDate();
      }
      Date modificationDate = (Date) instruction.getFieldValue(PlcyBillingInstruction.MODIFICATIONDATE_PROP.get());
      if (modificationDate != null) {
        return modificationDate;
      }
    }
    return DateTimeUtil.getTodaysDate();
  }

  private static void addItem(Charge charge, PolicyPeriod period, InvoicePayer payer, InvoiceStream stream, InvoiceItemType type,
                              Date date, MonetaryAmount amount) {
    InvoiceItem item = BCEntities.createWithSameCurrencyAs(InvoiceItem.TYPE, charge);
    item.setFieldValue(InvoiceItem.TYPE_PROP.get(), type);
    item.setFieldValue(InvoiceItem.EVENTDATE_PROP.get(), date);
    item.setFieldValue(InvoiceItem.AMOUNT_PROP.get(), amount);
    item.setFieldValue(InvoiceItem.POLICYPERIOD_PROP.get(), period);
    item.setFieldValue(InvoiceItem.LINEITEMNUMBER_PROP.get(), charge.getInvoiceItems().length + 1);
    item.setFieldValue(InvoiceItem.CHARGE_PROP.get(), charge);
    if (period != null) {
      ((InvoiceItemImpl) item).initializeItemCommissions();
    }
    invoiceOn(payer, stream, date, charge).addToInvoiceItems(item);
  }

  /** The producer that pays an agency bill period's charges: its primary producer code's. */
  private static Producer agencyBillProducer(PolicyPeriod period) {
    if (period == null || period.getFieldValue(PolicyPeriod.BILLINGMETHOD_PROP.get()) != PolicyPeriodBillingMethod.TC_AGENCYBILL.get()
        || period.getPrimaryPolicyCommission() == null) {
      return null;
    }
    return period.getPrimaryPolicyCommission().getProducerCode().getProducer();
  }

  /**
   * The payer's planned invoice of the stream billed on that day, made where there is none: an
   * account invoice due after the billing plan's interval, or a producer's statement closing a new
   * agency bill cycle, due after the agency bill plan's payment terms.
   */
  private static Invoice invoiceOn(InvoicePayer payer, InvoiceStream stream, Date date, Charge charge) {
    Date billDate = DateTimeUtil.trimToMidnight(date);
    for (Invoice invoice : payer.getInvoicesSortedByEventDate()) {
      if (invoice.getEventDate().equals(billDate) && invoice.getStatus() == InvoiceStatus.TC_PLANNED.get()
          && invoice.getFieldValue(Invoice.INVOICESTREAM_PROP.get()) == stream) {
        return invoice;
      }
    }
    Invoice invoice;
    int dueInterval;
    if (payer instanceof Producer) {
      Producer producer = (Producer) payer;
      invoice = BCEntities.create(StatementInvoice.TYPE, producer.getCurrency(), charge.getBundle());
      AgencyBillCycle cycle = BCEntities.create(AgencyBillCycle.TYPE, producer.getCurrency(), charge.getBundle());
      cycle.setFieldValue(AgencyBillCycle.PRODUCER_PROP.get(), producer);
      cycle.setStatementInvoice((StatementInvoice) invoice);
      AgencyBillPlan plan = producer.getAgencyBillPlan();
      dueInterval = plan == null ? 0 : valueOr(plan, AgencyBillPlan.PAYMENTTERMSINDAYS_PROP.get(), 0);
    } else {
      Account account = (Account) payer;
      invoice = BCEntities.create(AccountInvoice.TYPE, account.getCurrency(), charge.getBundle());
      invoice.setFieldValue(AccountInvoice.ACCOUNT_PROP.get(), account);
      BillingPlan billingPlan = account.getBillingPlan();
      dueInterval = billingPlan == null ? 0 : valueOr(billingPlan, BillingPlan.PAYMENTDUEINTERVAL_PROP.get(), 0);
    }
    invoice.setFieldValue(Invoice.EVENTDATE_PROP.get(), billDate);
    invoice.setFieldValue(Invoice.PAYMENTDUEDATE_PROP.get(), DateUtil.addDays(billDate, dueInterval));
    invoice.setFieldValue(Invoice.STATUS_PROP.get(), InvoiceStatus.TC_PLANNED.get());
    invoice.setFieldValue(Invoice.INVOICESTREAM_PROP.get(), stream);
    return invoice;
  }

  private static <V> V valueOr(Bean bean, IPropertyInfo property, V otherwise) {
    Object value = bean.getFieldValue(property);
    return value == null ? otherwise : (V) value;
  }

  /** The date a number of the periodicity's periods later; monthly where none is given. */
  private static Date addPeriods(Date date, Periodicity periodicity, int count) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    switch (periodicity == null ? "monthly" : periodicity.getCode().toLowerCase()) {
      case "everyweek":
        calendar.add(Calendar.DAY_OF_MONTH, 7 * count);
        break;
      case "everyotherweek":
        calendar.add(Calendar.DAY_OF_MONTH, 14 * count);
        break;
      case "twicepermonth":
        calendar.add(Calendar.DAY_OF_MONTH, 15 * count);
        break;
      case "everyothermonth":
        calendar.add(Calendar.MONTH, 2 * count);
        break;
      case "quarterly":
        calendar.add(Calendar.MONTH, 3 * count);
        break;
      case "everysixmonths":
        calendar.add(Calendar.MONTH, 6 * count);
        break;
      case "everyyear":
        calendar.add(Calendar.YEAR, count);
        break;
      case "everyotheryear":
        calendar.add(Calendar.YEAR, 2 * count);
        break;
      default:
        calendar.add(Calendar.MONTH, count);
    }
    return calendar.getTime();
  }
}
