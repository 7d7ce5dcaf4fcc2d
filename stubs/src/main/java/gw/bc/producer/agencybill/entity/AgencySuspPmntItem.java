// Stand-in for the billing platform: the suspense part of an agency payment.
package gw.bc.producer.agencybill.entity;

import com.elnovio.bc.domain.payment.impl.BaseNonReceivableDistItemImpl;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.payment.entity.BaseSuspDistItem;

public interface AgencySuspPmntItem extends BaseSuspDistItem {
  EntityIntrinsicTypeReference<AgencySuspPmntItem> TYPE = new EntityIntrinsicTypeReference<>(AgencySuspPmntItem.class, BaseNonReceivableDistItemImpl.class);
}
