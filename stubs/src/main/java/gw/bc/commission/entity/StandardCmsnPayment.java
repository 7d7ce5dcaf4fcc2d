// Stand-in for the billing platform: the commission a producer code earned, paid to its producer.
package gw.bc.commission.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.commission.typekey.CommissionPaymentType;
import gw.bc.producer.entity.ProducerCode;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface StandardCmsnPayment extends CommissionPayment {
  EntityIntrinsicTypeReference<StandardCmsnPayment> TYPE = new EntityIntrinsicTypeReference<>(StandardCmsnPayment.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTTYPE_PROP = column("PaymentType", CommissionPaymentType.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> STANDARDPRODUCERCODE_PROP = link("StandardProducerCode", ProducerCode.class);
}
