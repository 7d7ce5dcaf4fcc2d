// Stand-in for the billing platform: the part of an agency promise that promises one invoice item.
package gw.bc.producer.agencybill.entity;

import com.elnovio.bc.domain.payment.impl.BaseDistItemImpl;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.payment.entity.BaseDistItem;

public interface AgencyPromiseItem extends BaseDistItem {
  EntityIntrinsicTypeReference<AgencyPromiseItem> TYPE = new EntityIntrinsicTypeReference<>(AgencyPromiseItem.class, BaseDistItemImpl.class);
}
