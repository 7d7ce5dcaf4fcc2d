// Stand-in for the billing platform: the PaymentAllocationPlan entity, which items a payment is
// distributed to and in what order.
package gw.bc.account.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.typekey.DistributionFilterType;
import gw.bc.billing.typekey.InvoiceItemOrderingType;
import gw.bc.plan.entity.Plan;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public interface PaymentAllocationPlan extends Plan {
  EntityIntrinsicTypeReference<PaymentAllocationPlan> TYPE = new EntityIntrinsicTypeReference<>(PaymentAllocationPlan.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DISTRIBUTIONFILTERS_PROP = column("DistributionFilters", List.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> INVOICEITEMORDERINGS_PROP = column("InvoiceItemOrderings", List.class);

  /** The filters, which the plan's add and remove methods edit; a new plan has BilledOrDue. */
  default Collection<DistributionFilterType> getDistributionFilters() {
    if (getFieldValue(DISTRIBUTIONFILTERS_PROP.get()) == null) {
      setFieldValue(DISTRIBUTIONFILTERS_PROP.get(), new ArrayList<>(List.of(DistributionFilterType.TC_BILLEDORDUE.get())));
    }
    return (Collection<DistributionFilterType>) getFieldValue(DISTRIBUTIONFILTERS_PROP.get());
  }

  /** The orderings, in order, which the plan's add and remove methods edit. */
  default Collection<InvoiceItemOrderingType> getInvoiceItemOrderings() {
    if (getFieldValue(INVOICEITEMORDERINGS_PROP.get()) == null) {
      setFieldValue(INVOICEITEMORDERINGS_PROP.get(), new ArrayList<>());
    }
    return (Collection<InvoiceItemOrderingType>) getFieldValue(INVOICEITEMORDERINGS_PROP.get());
  }

  /** Adds the filter unless the plan has it. */
  default void addDistributionCriteriaFilter(DistributionFilterType filter) {
    if (!getDistributionFilters().contains(filter)) {
      getDistributionFilters().add(filter);
    }
  }

  default void removeDistributionCriteriaFilter(Object filter) {
    getDistributionFilters().remove(filter);
  }

  /** Adds the ordering last unless the plan has it. */
  default void addInvoiceItemOrderingFor(InvoiceItemOrderingType ordering) {
    if (!getInvoiceItemOrderings().contains(ordering)) {
      getInvoiceItemOrderings().add(ordering);
    }
  }

  default void removeInvoiceItemOrderingFor(Object ordering) {
    getInvoiceItemOrderings().remove(ordering);
  }
}
