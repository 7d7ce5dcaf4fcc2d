// Stand-in for the billing platform: the outgoing payment that pays a producer payment.
package gw.bc.payment.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.producer.entity.ProducerPayment;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface OutgoingProducerPmnt extends OutgoingPayment {
  EntityIntrinsicTypeReference<OutgoingProducerPmnt> TYPE = new EntityIntrinsicTypeReference<>(OutgoingProducerPmnt.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCERPAYMENT_PROP = link("ProducerPayment", ProducerPayment.class);

  /** Links the two one to one: the producer payment's outgoing payment becomes this one. */
  default void setProducerPayment(ProducerPayment producerPayment) {
    setFieldValue(PRODUCERPAYMENT_PROP.get(), producerPayment);
    producerPayment.setFieldValue(ProducerPayment.OUTGOINGPAYMENT_PROP.get(), this);
  }
}
