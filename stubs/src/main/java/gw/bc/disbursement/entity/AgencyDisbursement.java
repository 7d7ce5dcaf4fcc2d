// Stand-in for the billing platform: a disbursement to a producer out of its unapplied fund.
package gw.bc.disbursement.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.bc.domain.disbursement.DisbursementExecutor;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.producer.entity.Producer;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface AgencyDisbursement extends Disbursement {
  EntityIntrinsicTypeReference<AgencyDisbursement> TYPE = new EntityIntrinsicTypeReference<>(AgencyDisbursement.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCER_PROP = link("Producer", Producer.class);

  Producer getProducer();

  @Override
  default void makeDisbursement() {
    DisbursementExecutor.makeDisbursement(this);
  }
}
