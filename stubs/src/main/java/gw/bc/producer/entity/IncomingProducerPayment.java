// Stand-in for the billing platform: money a producer pays in.
package gw.bc.producer.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.payment.entity.PaymentInstrument;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface IncomingProducerPayment extends InCurrencySilo {
  EntityIntrinsicTypeReference<IncomingProducerPayment> TYPE = new EntityIntrinsicTypeReference<>(IncomingProducerPayment.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> AMOUNT_PROP = money("Amount");
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCER_PROP = link("Producer", Producer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTINSTRUMENT_PROP = link("PaymentInstrument", PaymentInstrument.class);

  void setPaymentInstrument(PaymentInstrument paymentInstrument);
}
