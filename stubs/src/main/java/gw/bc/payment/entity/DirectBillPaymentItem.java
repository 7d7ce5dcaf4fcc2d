// Stand-in for the billing platform: the part of a direct bill payment that pays one invoice item.
package gw.bc.payment.entity;

import com.elnovio.bc.domain.payment.impl.DirectBillPaymentItemImpl;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

public interface DirectBillPaymentItem extends BaseDistItem {
  EntityIntrinsicTypeReference<DirectBillPaymentItem> TYPE = new EntityIntrinsicTypeReference<>(DirectBillPaymentItem.class, DirectBillPaymentItemImpl.class);
}
