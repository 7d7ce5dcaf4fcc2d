// Stand-in for the billing platform: a producer payment made by hand.
package gw.bc.producer.entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

public interface ManualPayment extends ProducerPayment {
  EntityIntrinsicTypeReference<ManualPayment> TYPE = new EntityIntrinsicTypeReference<>(ManualPayment.class);
}
