// Stand-in for the billing platform: what executing a payment does, in its plainest form. Each
// payment item's gross amount is paid on its invoice item; suspense and collateral items take
// their own amounts; what is left of a direct bill payment goes to the unapplied fund it names, or
// the account's default one.
package com.elnovio.bc.domain.payment;

import com.elnovio.bc.api.financials.MonetaryAmountsInternal;
import com.elnovio.pl.system.util.DateTimeUtil;

import gw.bc.accounting.entity.UnappliedFund;
import gw.bc.commission.entity.ItemCommission;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.payment.entity.BaseDist;
import gw.bc.payment.entity.BaseDistItem;
import gw.bc.payment.entity.BaseNonReceivableDistItem;
import gw.bc.payment.entity.DirectBillMoneyRcvd;
import gw.bc.payment.entity.DirectBillPayment;
import gw.pl.currency.MonetaryAmount;

import java.util.Date;

public class PaymentDistributor {

  public static void execute(DirectBillPayment payment) {
    DirectBillMoneyRcvd moneyReceived = (DirectBillMoneyRcvd) payment.getBaseMoneyReceived();
    MonetaryAmount left = distribute(payment);
    UnappliedFund fund = moneyReceived.getUnappliedFund() != null ? moneyReceived.getUnappliedFund()
        : moneyReceived.getAccount().getDefaultUnappliedFund();
    fund.setBalance(fund.getBalance().add(left));
  }

  /**
   * Pays the distribution's items, gross on the invoice item and commission on its primary item
   * commission, and marks them, the distribution and its money received as done.
   * @return what is left of the money received, which pays items net of their commission, except
   *         that direct bill money pays them gross
   */
  public static MonetaryAmount distribute(BaseDist dist) {
    Date now = DateTimeUtil.getNow();
    MonetaryAmount left = dist.getBaseMoneyReceived().getAmount();
    MonetaryAmount zero = MonetaryAmountsInternal.zeroOf(dist.getCurrency());
    boolean net = !(dist instanceof DirectBillPayment);
    for (BaseDistItem item : dist.getDistItems()) {
      InvoiceItem invoiceItem = item.getInvoiceItem();
      MonetaryAmount commission = item.getCommissionAmountToApply() != null ? item.getCommissionAmountToApply() : zero;
      invoiceItem.setFieldValue(InvoiceItem.PAIDAMOUNT_PROP.get(), invoiceItem.getPaidAmount().add(item.getGrossAmountToApply()));
      ItemCommission primary = invoiceItem.getActivePrimaryItemCommission();
      if (primary != null) {
        primary.setFieldValue(ItemCommission.PAIDCOMMISSION_PROP.get(), primary.getPaidCommission().add(commission));
      }
      item.setFieldValue(BaseDistItem.EXECUTEDDATE_PROP.get(), now);
      left = left.subtract(item.getGrossAmountToApply()).add(net ? commission : zero);
    }
    for (BaseNonReceivableDistItem item : dist.getNonReceivableDistItems()) {
      MonetaryAmount commission = item.getCommissionAmountToApply() != null ? item.getCommissionAmountToApply() : zero;
      item.setFieldValue(BaseNonReceivableDistItem.EXECUTEDDATE_PROP.get(), now);
      left = left.subtract(item.getGrossAmountToApply()).add(net ? commission : zero);
    }
    dist.setDistributedDate(now);
    dist.getBaseMoneyReceived().setAppliedDate(now);
    return left;
  }
}
