// Stand-in for the billing platform: the suspense part of a direct bill payment.
package gw.bc.payment.entity;

import com.elnovio.bc.domain.payment.impl.BaseNonReceivableDistItemImpl;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

public interface DirectSuspPmntItem extends BaseSuspDistItem {
  EntityIntrinsicTypeReference<DirectSuspPmntItem> TYPE = new EntityIntrinsicTypeReference<>(DirectSuspPmntItem.class, BaseNonReceivableDistItemImpl.class);
}
