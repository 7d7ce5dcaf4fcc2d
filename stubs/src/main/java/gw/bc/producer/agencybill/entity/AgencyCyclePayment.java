// Stand-in for the billing platform: the distribution of a producer's agency bill payment.
package gw.bc.producer.agencybill.entity;

import com.elnovio.bc.domain.producer.agencybill.AgencyBillDistributor;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.payment.entity.AgencyPaymentItem;
import gw.bc.payment.entity.BaseDistItem;

import java.util.ArrayList;
import java.util.List;

public interface AgencyCyclePayment extends AgencyCycleDist {
  EntityIntrinsicTypeReference<AgencyCyclePayment> TYPE = new EntityIntrinsicTypeReference<>(AgencyCyclePayment.class);

  @Override
  default EntityIntrinsicTypeReference<AgencyPaymentItem> itemType() {
    return AgencyPaymentItem.TYPE;
  }

  @Override
  default EntityIntrinsicTypeReference<AgencySuspPmntItem> suspenseItemType() {
    return AgencySuspPmntItem.TYPE;
  }

  default List<AgencyPaymentItem> getAgencyPaymentItems() {
    List<AgencyPaymentItem> items = new ArrayList<>();
    for (BaseDistItem item : getDistItems()) {
      items.add((AgencyPaymentItem) item);
    }
    return items;
  }

  @Override
  default void execute() {
    AgencyBillDistributor.execute(this);
  }
}
