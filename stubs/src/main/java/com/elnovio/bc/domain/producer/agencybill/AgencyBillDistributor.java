// Stand-in for the billing platform: what executing agency bill money does, in its plainest form.
// A payment pays each item's gross and commission on its invoice item, and what is left of the
// net money goes to the producer's unapplied fund; a promise only records what it promises.
package com.elnovio.bc.domain.producer.agencybill;

import com.elnovio.bc.domain.payment.PaymentDistributor;
import com.elnovio.pl.system.util.DateTimeUtil;

import gw.bc.accounting.entity.UnappliedFund;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.payment.entity.AgencyBillMoneyRcvd;
import gw.bc.payment.entity.BaseDistItem;
import gw.bc.payment.entity.BaseNonReceivableDistItem;
import gw.bc.producer.agencybill.entity.AgencyCyclePayment;
import gw.bc.producer.agencybill.entity.AgencyCyclePromise;
import gw.pl.currency.MonetaryAmount;

import java.util.Date;

public class AgencyBillDistributor {

  public static void execute(AgencyCyclePayment payment) {
    toUnappliedFund((AgencyBillMoneyRcvd) payment.getBaseMoneyReceived(), PaymentDistributor.distribute(payment));
  }

  /** Money executed without a distribution goes whole to the producer's unapplied fund. */
  public static void execute(AgencyBillMoneyRcvd money) {
    money.setAppliedDate(DateTimeUtil.getNow());
    toUnappliedFund(money, money.getAmount());
  }

  public static void execute(AgencyCyclePromise promise) {
    Date now = DateTimeUtil.getNow();
    for (BaseDistItem item : promise.getDistItems()) {
      InvoiceItem invoiceItem = item.getInvoiceItem();
      invoiceItem.setFieldValue(InvoiceItem.PROMISEDAMOUNT_PROP.get(), invoiceItem.getPromisedAmount().add(item.getGrossAmountToApply()));
      item.setFieldValue(BaseDistItem.EXECUTEDDATE_PROP.get(), now);
    }
    for (BaseNonReceivableDistItem item : promise.getNonReceivableDistItems()) {
      item.setFieldValue(BaseNonReceivableDistItem.EXECUTEDDATE_PROP.get(), now);
    }
    promise.setDistributedDate(now);
  }

  private static void toUnappliedFund(AgencyBillMoneyRcvd money, MonetaryAmount amount) {
    UnappliedFund fund = money.getProducer().getUnappliedFund();
    fund.setBalance(fund.getBalance().add(amount));
  }
}
