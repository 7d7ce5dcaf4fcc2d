// Stand-in for the billing platform: the part of an agency payment that pays one invoice item,
// gross and commission.
package gw.bc.payment.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.bc.domain.payment.impl.AgencyPaymentItemImpl;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.producer.entity.ProducerCode;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface AgencyPaymentItem extends BaseDistItem {
  EntityIntrinsicTypeReference<AgencyPaymentItem> TYPE = new EntityIntrinsicTypeReference<>(AgencyPaymentItem.class, AgencyPaymentItemImpl.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCERCODE_PROP = link("ProducerCode", ProducerCode.class);
}
