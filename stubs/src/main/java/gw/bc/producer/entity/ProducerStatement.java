// Stand-in for the billing platform: a producer's statement of its commission balance.
package gw.bc.producer.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface ProducerStatement extends InCurrencySilo {
  EntityIntrinsicTypeReference<ProducerStatement> TYPE = new EntityIntrinsicTypeReference<>(ProducerStatement.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PREVIOUSBALANCE_PROP = money("PreviousBalance");
}
