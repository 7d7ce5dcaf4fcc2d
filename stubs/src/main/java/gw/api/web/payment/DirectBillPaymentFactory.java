// Stand-in for the billing platform: an account's payment, received now and distributed at once
// over the unpaid items of its billed and due invoices, oldest first; the rest stays unapplied.
package gw.api.web.payment;

import com.elnovio.bc.api.financials.MonetaryAmountsInternal;
import com.elnovio.bc.util.BCEntities;
import com.elnovio.pl.system.util.DateTimeUtil;

import gw.bc.account.entity.Account;
import gw.bc.invoice.entity.Invoice;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.invoice.typekey.InvoiceStatus;
import gw.bc.payment.entity.DirectBillMoneyRcvd;
import gw.bc.payment.entity.DirectBillPayment;
import gw.bc.payment.entity.DirectBillPaymentItem;
import gw.pl.currency.MonetaryAmount;

public class DirectBillPaymentFactory {
  public static DirectBillMoneyRcvd pay(Account account, MonetaryAmount amount) {
    DirectBillMoneyRcvd money = BCEntities.createWithSameCurrencyAs(DirectBillMoneyRcvd.TYPE, account);
    money.setFieldValue(DirectBillMoneyRcvd.ACCOUNT_PROP.get(), account);
    money.setFieldValue(DirectBillMoneyRcvd.UNAPPLIEDFUND_PROP.get(), account.getDefaultUnappliedFund());
    money.setPaymentInstrument(PaymentInstrumentFactory.getCashPaymentInstrument());
    money.setAmount(amount);
    money.setReceivedDate(DateTimeUtil.getNow());
    DirectBillPayment payment = BCEntities.createWithSameCurrencyAs(DirectBillPayment.TYPE, account);
    payment.setBaseMoneyReceived(money);
    MonetaryAmount left = amount;
    for (Invoice invoice : account.getInvoicesSortedByEventDate()) {
      if (invoice.getStatus() == InvoiceStatus.TC_PLANNED.get()) {
        continue;
      }
      for (InvoiceItem invoiceItem : invoice.getInvoiceItems()) {
        MonetaryAmount gross = min(left, invoiceItem.getGrossUnsettledAmount());
        if (MonetaryAmountsInternal.isPositive(gross)) {
          DirectBillPaymentItem item = BCEntities.createWithSameCurrencyAs(DirectBillPaymentItem.TYPE, account);
          item.setFieldValue(DirectBillPaymentItem.INVOICEITEM_PROP.get(), invoiceItem);
          item.setGrossAmountToApply(gross);
          payment.addToDistItems(item);
          left = left.subtract(gross);
        }
      }
    }
    payment.execute();
    return money;
  }

  private static MonetaryAmount min(MonetaryAmount amount, MonetaryAmount other) {
    return amount.compareTo(other) <= 0 ? amount : other;
  }
}
