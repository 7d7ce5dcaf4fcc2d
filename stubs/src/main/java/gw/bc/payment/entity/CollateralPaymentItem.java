// Stand-in for the billing platform: the part of a direct bill payment that goes to the account's
// collateral.
package gw.bc.payment.entity;

import com.elnovio.bc.domain.payment.impl.BaseNonReceivableDistItemImpl;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

public interface CollateralPaymentItem extends BaseNonReceivableDistItem {
  EntityIntrinsicTypeReference<CollateralPaymentItem> TYPE = new EntityIntrinsicTypeReference<>(CollateralPaymentItem.class, BaseNonReceivableDistItemImpl.class);
}
