// Stand-in for the billing platform: makes a producer's new agency bill money, of no amount yet,
// received now.
package gw.api.web.producer.agencybill;

import com.elnovio.bc.api.financials.MonetaryAmountsInternal;
import com.elnovio.bc.util.BCEntities;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.pl.system.util.DateTimeUtil;

import gw.api.web.payment.PaymentInstrumentFactory;
import gw.bc.payment.entity.AgencyBillMoneyRcvd;
import gw.bc.payment.entity.BaseMoneyReceived;
import gw.bc.payment.entity.PromisedMoney;
import gw.bc.producer.agencybill.entity.ZeroDollarAMR;
import gw.bc.producer.entity.Producer;
import gw.lang.reflect.IPropertyInfo;
import gw.pl.persistence.core.Bundle;

public class AgencyBillMoneySetupFactory {
  public static AgencyBillPaymentMoneySetup createNewPaymentMoney(Producer producer, Bundle bundle) {
    return new AgencyBillPaymentMoneySetup(newMoney(AgencyBillMoneyRcvd.TYPE, AgencyBillMoneyRcvd.PRODUCER_PROP.get(), producer, bundle));
  }

  public static AgencyBillPaymentMoneySetup createNewZeroDollarMoney(Producer producer, Bundle bundle) {
    ZeroDollarAMR money = newMoney(ZeroDollarAMR.TYPE, AgencyBillMoneyRcvd.PRODUCER_PROP.get(), producer, bundle);
    money.setPaymentInstrument(PaymentInstrumentFactory.getProducerUnappliedPaymentInstrument());
    return new AgencyBillPaymentMoneySetup(money);
  }

  public static AgencyBillPromisedMoneySetup createNewPromisedMoney(Producer producer, Bundle bundle) {
    return new AgencyBillPromisedMoneySetup(newMoney(PromisedMoney.TYPE, PromisedMoney.PROMISINGPRODUCER_PROP.get(), producer, bundle));
  }

  private static <M extends BaseMoneyReceived> M newMoney(EntityIntrinsicTypeReference<M> type, IPropertyInfo producerProperty, Producer producer,
                                                          Bundle bundle) {
    M money = BCEntities.create(type, producer.getCurrency(), bundle);
    money.setFieldValue(producerProperty, producer);
    money.setAmount(MonetaryAmountsInternal.zeroOf(producer.getCurrency()));
    money.setReceivedDate(DateTimeUtil.getNow());
    return money;
  }
}
