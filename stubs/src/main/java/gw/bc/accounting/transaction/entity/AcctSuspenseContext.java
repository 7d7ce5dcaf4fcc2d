// Stand-in for the billing platform: what ties a suspense transaction of an account to the suspense item
// it moves.
package gw.bc.accounting.transaction.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.payment.entity.BaseNonReceivableDistItem;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface AcctSuspenseContext extends NonReceivableItemContext {
  EntityIntrinsicTypeReference<AcctSuspenseContext> TYPE = new EntityIntrinsicTypeReference<>(AcctSuspenseContext.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> BASENONRECEIVABLEDISTITEM_PROP = link("BaseNonReceivableDistItem", BaseNonReceivableDistItem.class);
}
