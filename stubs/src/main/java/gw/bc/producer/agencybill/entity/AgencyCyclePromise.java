// Stand-in for the billing platform: the distribution of money a producer promises.
package gw.bc.producer.agencybill.entity;

import com.elnovio.bc.domain.producer.agencybill.AgencyBillDistributor;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.payment.entity.BaseDistItem;
import gw.bc.payment.entity.PromisedMoney;
import gw.bc.producer.entity.Producer;

import java.util.ArrayList;
import java.util.List;

public interface AgencyCyclePromise extends AgencyCycleDist {
  EntityIntrinsicTypeReference<AgencyCyclePromise> TYPE = new EntityIntrinsicTypeReference<>(AgencyCyclePromise.class);

  @Override
  default EntityIntrinsicTypeReference<AgencyPromiseItem> itemType() {
    return AgencyPromiseItem.TYPE;
  }

  @Override
  default EntityIntrinsicTypeReference<AgencySuspPromiseItem> suspenseItemType() {
    return AgencySuspPromiseItem.TYPE;
  }

  default Producer getProducer() {
    return (Producer) getBaseMoneyReceived().getFieldValue(PromisedMoney.PROMISINGPRODUCER_PROP.get());
  }

  default List<AgencyPromiseItem> getAgencyPromiseItems() {
    List<AgencyPromiseItem> items = new ArrayList<>();
    for (BaseDistItem item : getDistItems()) {
      items.add((AgencyPromiseItem) item);
    }
    return items;
  }

  @Override
  default void execute() {
    AgencyBillDistributor.execute(this);
  }
}
