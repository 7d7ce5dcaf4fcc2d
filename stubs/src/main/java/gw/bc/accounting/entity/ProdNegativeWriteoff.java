// Stand-in for the billing platform: a negative write-off of a producer's unapplied fund.
package gw.bc.accounting.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.producer.entity.Producer;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface ProdNegativeWriteoff extends NegativeWriteoff {
  EntityIntrinsicTypeReference<ProdNegativeWriteoff> TYPE = new EntityIntrinsicTypeReference<>(ProdNegativeWriteoff.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCER_PROP = link("Producer", Producer.class);
}
