// Stand-in for the billing platform: the distribution of an account's direct bill money received.
package gw.bc.payment.entity;

import com.elnovio.bc.domain.payment.PaymentDistributor;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

public interface DirectBillPayment extends BaseDist {
  EntityIntrinsicTypeReference<DirectBillPayment> TYPE = new EntityIntrinsicTypeReference<>(DirectBillPayment.class);

  default void execute() {
    PaymentDistributor.execute(this);
  }
}
