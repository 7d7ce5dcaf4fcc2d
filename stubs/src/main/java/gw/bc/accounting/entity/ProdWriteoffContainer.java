// Stand-in for the billing platform: a write-off on a producer's T-account container.
package gw.bc.accounting.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.producer.entity.Producer;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface ProdWriteoffContainer extends Writeoff {
  EntityIntrinsicTypeReference<ProdWriteoffContainer> TYPE = new EntityIntrinsicTypeReference<>(ProdWriteoffContainer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCER_PROP = link("Producer", Producer.class);
}
