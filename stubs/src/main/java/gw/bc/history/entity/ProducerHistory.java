// Stand-in for the billing platform: an event in a producer's history.
package gw.bc.history.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.producer.entity.Producer;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface ProducerHistory extends HistoryCoreExt {
  EntityIntrinsicTypeReference<ProducerHistory> TYPE = new EntityIntrinsicTypeReference<>(ProducerHistory.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCER_PROP = link("Producer", Producer.class);
}
