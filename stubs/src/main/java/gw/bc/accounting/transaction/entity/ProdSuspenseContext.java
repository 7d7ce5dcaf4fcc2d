// Stand-in for the billing platform: what ties a suspense transaction of a producer to the suspense item
// it moves.
package gw.bc.accounting.transaction.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.payment.entity.BaseNonReceivableDistItem;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface ProdSuspenseContext extends NonReceivableItemContext {
  EntityIntrinsicTypeReference<ProdSuspenseContext> TYPE = new EntityIntrinsicTypeReference<>(ProdSuspenseContext.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> BASENONRECEIVABLEDISTITEM_PROP = link("BaseNonReceivableDistItem", BaseNonReceivableDistItem.class);
}
