// Stand-in for the billing platform: a producer's new agency bill payment, distributed to
// statements or as a promise it keeps.
package gw.api.web.producer.agencybill;

import gw.bc.payment.entity.BaseDistItem;
import gw.bc.payment.entity.BaseMoneyReceived;
import gw.bc.producer.agencybill.entity.AgencyCyclePayment;
import gw.bc.producer.agencybill.entity.AgencyCyclePromise;

public class AgencyBillPaymentMoneySetup extends AgencyBillMoneyReceivedSetup {
  private AgencyCyclePromise _appliedFromPromise;

  AgencyBillPaymentMoneySetup(BaseMoneyReceived money) {
    super(money, AgencyCyclePayment.TYPE);
  }

  public void setAppliedFromPromise(AgencyCyclePromise promise) {
    _appliedFromPromise = promise;
  }

  /** Applied from a promise, the payment pays what the promise's items promised. */
  @Override
  public AgencyCyclePayment prepareDistribution() {
    AgencyCyclePayment payment = (AgencyCyclePayment) super.prepareDistribution();
    if (_appliedFromPromise != null) {
      for (BaseDistItem promised : _appliedFromPromise.getDistItems()) {
        BaseDistItem item = payment.addInvoiceItem(promised.getInvoiceItem());
        item.setGrossAmountToApply(promised.getGrossAmountToApply());
        item.setCommissionAmountToApply(promised.getCommissionAmountToApply());
      }
    }
    return payment;
  }
}
