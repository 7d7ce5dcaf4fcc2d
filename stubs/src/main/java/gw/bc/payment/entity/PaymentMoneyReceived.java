// Stand-in for the billing platform: money received as a payment, applied once distributed.
package gw.bc.payment.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface PaymentMoneyReceived extends BaseMoneyReceived {
  EntityPropertyInfoReference<IEntityPropertyInfo> DESCRIPTION_PROP = column("Description", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> REFNUMBER_PROP = column("RefNumber", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTINSTRUMENT_PROP = link("PaymentInstrument", PaymentInstrument.class);

  void setPaymentInstrument(PaymentInstrument paymentInstrument);

  void setDescription(String description);
}
