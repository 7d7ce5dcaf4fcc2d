// Stand-in for the billing platform: what executing a direct bill payment does, in its plainest
// form. Each payment item's gross amount is paid on its invoice item; suspense and collateral
// items take their own amounts; what is left of the money received goes to the unapplied fund it
// names, or the account's default one.
package com.elnovio.bc.domain.payment;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.bc.accounting.entity.UnappliedFund;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.payment.entity.BaseDist;
import gw.bc.payment.entity.BaseDistItem;
import gw.bc.payment.entity.BaseNonReceivableDistItem;
import gw.bc.payment.entity.DirectBillMoneyRcvd;
import gw.bc.payment.entity.DirectBillPayment;
import gw.bc.payment.entity.PaymentMoneyReceived;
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
   * Pays the distribution's items and marks them, the distribution and its money received as done.
   * @return what is left of the money received
   */
  public static MonetaryAmount distribute(BaseDist dist) {
    Date now = DateTimeUtil.getNow();
    MonetaryAmount left = dist.getBaseMoneyReceived().getAmount();
    for (BaseDistItem item : dist.getDistItems()) {
      InvoiceItem invoiceItem = item.getInvoiceItem();
      invoiceItem.setFieldValue(InvoiceItem.PAIDAMOUNT_PROP.get(), invoiceItem.getPaidAmount().add(item.getGrossAmountToApply()));
      item.setFieldValue(BaseDistItem.EXECUTEDDATE_PROP.get(), now);
      left = left.subtract(item.getGrossAmountToApply());
    }
    for (BaseNonReceivableDistItem item : dist.getNonReceivableDistItems()) {
      item.setFieldValue(BaseNonReceivableDistItem.EXECUTEDDATE_PROP.get(), now);
      left = left.subtract(item.getGrossAmountToApply());
    }
    dist.setDistributedDate(now);
    dist.getBaseMoneyReceived().setFieldValue(PaymentMoneyReceived.APPLIEDDATE_PROP.get(), now);
    return left;
  }
}
