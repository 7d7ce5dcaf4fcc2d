// Stand-in for the billing platform: several payments entered together.
package gw.bc.payment.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface NewMultiPayment extends KeyableBean {
  EntityIntrinsicTypeReference<NewMultiPayment> TYPE = new EntityIntrinsicTypeReference<>(NewMultiPayment.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTS_PROP = array("Payments", PaymentEntry.class, "NewMultiPayment");

  PaymentEntry[] getPayments();

  void addToPayments(PaymentEntry entry);
}
