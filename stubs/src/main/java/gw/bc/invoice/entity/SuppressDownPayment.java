// Stand-in for the billing platform: the SuppressDownPayment entity, a payment plan modifier that
// leaves out the down payment.
package gw.bc.invoice.entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.pl.persistence.core.entity.KeyableBean;

public interface SuppressDownPayment extends KeyableBean {
  EntityIntrinsicTypeReference<SuppressDownPayment> TYPE = new EntityIntrinsicTypeReference<>(SuppressDownPayment.class);
}
