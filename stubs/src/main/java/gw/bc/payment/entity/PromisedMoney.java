// Stand-in for the billing platform: money a producer promises to pay for its statements.
package gw.bc.payment.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.producer.entity.Producer;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface PromisedMoney extends BaseMoneyReceived {
  EntityIntrinsicTypeReference<PromisedMoney> TYPE = new EntityIntrinsicTypeReference<>(PromisedMoney.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PROMISINGPRODUCER_PROP = link("PromisingProducer", Producer.class);
}
