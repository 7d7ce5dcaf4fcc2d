// Stand-in for the billing platform: the internal views of the billing entities, each a cast to
// the view that holds the internal members (for some, the entity itself).
package com.elnovio.bc.system.internal;

import com.elnovio.bc.domain.delinquency.impl.DelinquencyProcessImpl;
import com.elnovio.bc.domain.account.impl.PolicyCommissionImpl;
import com.elnovio.bc.domain.invoice.impl.InvoiceItemInternal;
import com.elnovio.bc.domain.invoice.impl.ReturnPremiumPlanImpl;

import gw.bc.account.entity.Account;
import gw.bc.account.entity.AccountContact;
import gw.bc.account.entity.PolicyCommission;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.account.entity.PolicyPeriodContact;
import gw.bc.account.entity.ProducerCodeRoleEntry;
import gw.bc.accounting.billinginstruction.entity.Issuance;
import gw.bc.accounting.config.entity.TAccountOwnerPattern;
import gw.bc.accounting.entity.Charge;
import gw.bc.accounting.entity.TAccountOwner;
import gw.bc.commission.entity.ItemCommission;
import gw.bc.activity.entity.ActivityCoreExt;
import gw.bc.delinquency.entity.DelinquencyProcess;
import gw.bc.invoice.entity.ChargeSlicingModifier;
import gw.bc.invoice.entity.Invoice;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.invoice.entity.InvoiceStream;
import gw.bc.invoice.entity.ReturnPremiumPlan;
import gw.bc.payment.entity.BaseDist;
import gw.bc.payment.entity.BaseMoneyReceived;
import gw.bc.payment.entity.OutgoingProducerPmnt;
import gw.bc.payment.entity.PaymentRequest;
import gw.bc.producer.agencybill.entity.AgencyCycleDist;
import gw.bc.producer.agencybill.entity.AgencyCyclePayment;
import gw.bc.producer.entity.Producer;
import gw.bc.producer.entity.ProducerContact;
import gw.bc.troubleticket.entity.HoldTypeEntry;
import gw.bc.troubleticket.entity.TroubleTicketJoinEntity;

public class InternalMethods {
  public static ProducerContact asProducerContactInternal(ProducerContact producerContact) {
    return producerContact;
  }

  public static ReturnPremiumPlanImpl asReturnPremiumPlanInternal(ReturnPremiumPlan plan) {
    return (ReturnPremiumPlanImpl) plan;
  }

  public static Account asAccountInternal(Account account) {
    return account;
  }

  public static AccountContact asAccountContactInternal(AccountContact accountContact) {
    return accountContact;
  }

  public static InvoiceStream asInvoiceStreamInternal(InvoiceStream invoiceStream) {
    return invoiceStream;
  }

  public static Issuance asIssuanceInternal(Issuance issuance) {
    return issuance;
  }

  public static PolicyPeriod asPolicyPeriodInternal(PolicyPeriod policyPeriod) {
    return policyPeriod;
  }

  public static PolicyPeriodContact asPolicyPeriodContactInternal(PolicyPeriodContact policyPeriodContact) {
    return policyPeriodContact;
  }

  public static ProducerCodeRoleEntry asProducerCodeRoleEntryInternal(ProducerCodeRoleEntry producerCodeRoleEntry) {
    return producerCodeRoleEntry;
  }

  public static TAccountOwnerPattern asTAccountOwnerPatternInternal(TAccountOwnerPattern pattern) {
    return pattern;
  }

  public static Invoice asInvoiceInternal(Invoice invoice) {
    return invoice;
  }

  public static InvoiceItemInternal asInvoiceItemInternal(InvoiceItem invoiceItem) {
    return (InvoiceItemInternal) invoiceItem;
  }

  public static ChargeSlicingModifier asChargeSlicingModifierInternal(ChargeSlicingModifier modifier) {
    return modifier;
  }

  public static BaseDist asBaseDistInternal(BaseDist dist) {
    return dist;
  }

  public static Charge asChargeInternal(Charge charge) {
    return charge;
  }

  public static PaymentRequest asPaymentRequestInternal(PaymentRequest paymentRequest) {
    return paymentRequest;
  }

  public static AgencyCycleDist asAgencyCycleDistInternal(AgencyCycleDist dist) {
    return dist;
  }

  public static AgencyCyclePayment asAgencyCyclePaymentInternal(AgencyCyclePayment payment) {
    return payment;
  }

  public static BaseMoneyReceived asBaseMoneyReceivedInternal(BaseMoneyReceived money) {
    return money;
  }

  public static ItemCommission asItemCommissionInternal(ItemCommission itemCommission) {
    return itemCommission;
  }

  public static Producer asProducerInternal(Producer producer) {
    return producer;
  }

  public static TAccountOwner asTAccountOwnerInternal(TAccountOwner owner) {
    return owner;
  }

  public static DelinquencyProcessImpl asDelinquencyProcessInternal(DelinquencyProcess process) {
    return (DelinquencyProcessImpl) process;
  }

  public static ActivityCoreExt asActivityCoreExtInternal(ActivityCoreExt activity) {
    return activity;
  }

  public static HoldTypeEntry asHoldTypeEntryInternal(HoldTypeEntry entry) {
    return entry;
  }

  public static TroubleTicketJoinEntity asTroubleTicketJoinEntityInternal(TroubleTicketJoinEntity joinEntity) {
    return joinEntity;
  }

  public static OutgoingProducerPmnt asOutgoingProducerPmntInternal(OutgoingProducerPmnt outgoingPayment) {
    return outgoingPayment;
  }

  public static PolicyCommissionImpl asPolicyCommissionInternal(PolicyCommission policyCommission) {
    return (PolicyCommissionImpl) policyCommission;
  }
}
