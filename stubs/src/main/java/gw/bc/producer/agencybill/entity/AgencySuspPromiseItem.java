// Stand-in for the billing platform: the suspense part of an agency promise.
package gw.bc.producer.agencybill.entity;

import com.elnovio.bc.domain.payment.impl.BaseNonReceivableDistItemImpl;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.payment.entity.BaseSuspDistItem;

public interface AgencySuspPromiseItem extends BaseSuspDistItem {
  EntityIntrinsicTypeReference<AgencySuspPromiseItem> TYPE = new EntityIntrinsicTypeReference<>(AgencySuspPromiseItem.class, BaseNonReceivableDistItemImpl.class);
}
