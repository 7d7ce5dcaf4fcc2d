// Stand-in for the billing platform: the SuppressDownPayment entity, a payment plan modifier that
// leaves out the down payment.
package gw.bc.invoice.entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;


public interface SuppressDownPayment extends PaymentPlanModifier {
  EntityIntrinsicTypeReference<SuppressDownPayment> TYPE = new EntityIntrinsicTypeReference<>(SuppressDownPayment.class);
}
