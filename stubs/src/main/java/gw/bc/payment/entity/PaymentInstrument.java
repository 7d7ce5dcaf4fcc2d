// Stand-in for the billing platform: the PaymentInstrument entity, a means of payment.
package gw.bc.payment.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.entity.Account;
import gw.bc.payment.typekey.PaymentMethod;
import gw.bc.producer.entity.Producer;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface PaymentInstrument extends KeyableBean {
  EntityIntrinsicTypeReference<PaymentInstrument> TYPE = new EntityIntrinsicTypeReference<>(PaymentInstrument.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTMETHOD_PROP = required("PaymentMethod", PaymentMethod.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TOKEN_PROP = column("Token", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> IMMUTABLE_PROP = required("Immutable", Boolean.class, false);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNT_PROP = link("Account", Account.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCER_PROP = link("Producer", Producer.class);

  PaymentMethod getPaymentMethod();

  void setPaymentMethod(PaymentMethod paymentMethod);

  /** The platform's shared instruments, such as cash, are immutable. */
  boolean isImmutable();

  void setImmutable(Boolean immutable);

  Account getAccount();

  void setAccount(Account account);

  Producer getProducer();

  void setProducer(Producer producer);
}
