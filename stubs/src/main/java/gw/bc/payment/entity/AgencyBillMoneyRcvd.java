// Stand-in for the billing platform: money a producer pays for its agency bill statements, net of
// the commission it keeps.
package gw.bc.payment.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.bc.domain.payment.impl.AgencyBillMoneyRcvdImpl;
import com.elnovio.bc.domain.producer.agencybill.AgencyBillDistributor;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.producer.entity.Producer;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface AgencyBillMoneyRcvd extends PaymentMoneyReceived {
  EntityIntrinsicTypeReference<AgencyBillMoneyRcvd> TYPE = new EntityIntrinsicTypeReference<>(AgencyBillMoneyRcvd.class, AgencyBillMoneyRcvdImpl.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCER_PROP = link("Producer", Producer.class);

  Producer getProducer();

  /** Applies the money, undistributed, to the producer's unapplied fund. */
  default void execute() {
    AgencyBillDistributor.execute(this);
  }
}
