// Stand-in for the billing platform: what making a disbursement, paying commission and writing
// commission off do, in their plainest form. A disbursement takes its amount out of what it pays
// from: an account disbursement the unapplied fund it draws on, an agency disbursement its
// producer's unapplied fund, a collateral disbursement its collateral's cash; a suspense
// disbursement pays back its suspense payment, which it marks disbursed. A commission payment, and
// a charge commission write-off, settle as much as their amount covers of the commission not yet
// settled on item commissions, the earliest item first: a payment those of its policy commission,
// else of its producer code (none for an advance, which names neither); a write-off those of its
// policy commission on its charge.
package com.elnovio.bc.domain.disbursement;

import gw.bc.account.entity.ChargeCommission;
import gw.bc.account.entity.Collateral;
import gw.bc.account.entity.PolicyCommission;
import gw.bc.accounting.entity.UnappliedFund;
import gw.bc.commission.entity.ChargeCommissionWriteoff;
import gw.bc.commission.entity.CommissionPayment;
import gw.bc.commission.entity.ItemCommission;
import gw.bc.commission.entity.StandardCmsnPayment;
import gw.bc.disbursement.entity.AccountDisbursement;
import gw.bc.disbursement.entity.AgencyDisbursement;
import gw.bc.disbursement.entity.CollateralDisbursement;
import gw.bc.disbursement.entity.Disbursement;
import gw.bc.disbursement.entity.SuspenseDisbursement;
import gw.bc.payment.entity.SuspensePayment;
import gw.bc.payment.typekey.SuspensePaymentStatus;
import gw.bc.producer.entity.ProducerCode;
import gw.lang.reflect.IPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.core.Bean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class DisbursementExecutor {

  public static void makeDisbursement(AccountDisbursement disbursement) {
    takeOut(disbursement.getUnappliedFund(), disbursement);
  }

  public static void makeDisbursement(AgencyDisbursement disbursement) {
    takeOut(disbursement.getProducer().getUnappliedFund(), disbursement);
  }

  private static void takeOut(UnappliedFund fund, Disbursement disbursement) {
    fund.setBalance(fund.getBalance().subtract(disbursement.getAmount()));
  }

  public static void makeDisbursement(CollateralDisbursement disbursement) {
    Collateral collateral = disbursement.getCollateral();
    collateral.setBalance(collateral.getBalance().subtract(disbursement.getAmount()));
  }

  public static void makeDisbursement(SuspenseDisbursement disbursement) {
    disbursement.getSuspensePayment().setFieldValue(SuspensePayment.STATUS_PROP.get(), SuspensePaymentStatus.TC_DISBURSED.get());
  }

  public static void payCommission(CommissionPayment payment) {
    PolicyCommission policyCommission = (PolicyCommission) field(payment, "PolicyCommission");
    ProducerCode code = (ProducerCode) field(payment, payment instanceof StandardCmsnPayment ? "StandardProducerCode" : "ProducerCode");
    List<ItemCommission> commissions = new ArrayList<>();
    if (policyCommission != null) {
      commissions.addAll(List.of(policyCommission.getItemCommissions()));
    } else if (code != null) {
      for (PolicyCommission each : code.getPolicyCommissions()) {
        commissions.addAll(List.of(each.getItemCommissions()));
      }
    }
    settle(commissions, payment.getAmount());
  }

  public static void writeOffCommission(ChargeCommissionWriteoff writeoff) {
    ChargeCommission chargeCommission = writeoff.getChargeCommission();
    List<ItemCommission> commissions = new ArrayList<>();
    for (ItemCommission commission : chargeCommission.getPolicyCommission().getItemCommissions()) {
      if (commission.getInvoiceItem().getCharge() == chargeCommission.getCharge()) {
        commissions.add(commission);
      }
    }
    settle(commissions, writeoff.getAmount());
  }

  /** Adds to each commission's settled (paid) commission what is left of the amount, up to what it earned. */
  private static void settle(List<ItemCommission> commissions, MonetaryAmount amount) {
    if (amount == null) {
      return;
    }
    commissions.sort(Comparator.comparing(commission -> commission.getInvoiceItem().getEventDate()));
    MonetaryAmount left = amount;
    for (ItemCommission commission : commissions) {
      MonetaryAmount paid = commission.getPaidCommission();
      MonetaryAmount owed = commission.getCommissionAmount().subtract(paid);
      MonetaryAmount settling = owed.compareTo(left) < 0 ? owed : left;
      if (settling.signum() > 0) {
        commission.setFieldValue(ItemCommission.PAIDCOMMISSION_PROP.get(), paid.add(settling));
        left = left.subtract(settling);
      }
    }
  }

  private static Object field(Bean bean, String name) {
    IPropertyInfo property = bean.getIntrinsicType().getTypeInfo().getProperty(name);
    return property == null ? null : bean.getFieldValue(property);
  }
}
