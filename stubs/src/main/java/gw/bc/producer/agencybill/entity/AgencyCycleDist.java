// Stand-in for the billing platform: the distribution of a producer's agency bill money, paid or
// promised, over statement items.
package gw.bc.producer.agencybill.entity;

import com.elnovio.bc.api.financials.MonetaryAmountsInternal;
import com.elnovio.bc.util.BCEntities;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.payment.entity.BaseDist;
import gw.bc.payment.entity.BaseDistItem;
import gw.bc.payment.entity.BaseSuspDistItem;

public interface AgencyCycleDist extends BaseDist {
  /** The type of the items the distribution pays invoice items with. */
  EntityIntrinsicTypeReference<? extends BaseDistItem> itemType();

  EntityIntrinsicTypeReference<? extends BaseSuspDistItem> suspenseItemType();

  void execute();

  default BaseDistItem getDistItemFor(InvoiceItem invoiceItem) {
    for (BaseDistItem item : getDistItems()) {
      if (item.getInvoiceItem() == invoiceItem) {
        return item;
      }
    }
    return null;
  }

  /** The item for the invoice item, added with nothing to apply where there is none. */
  default BaseDistItem addInvoiceItem(InvoiceItem invoiceItem) {
    BaseDistItem item = getDistItemFor(invoiceItem);
    if (item == null) {
      item = BCEntities.createWithSameCurrencyAs(itemType(), this);
      item.setFieldValue(BaseDistItem.INVOICEITEM_PROP.get(), invoiceItem);
      item.setFieldValue(BaseDistItem.POLICYPERIOD_PROP.get(), invoiceItem.getPolicyPeriod());
      item.setGrossAmountToApply(MonetaryAmountsInternal.zeroOf(getCurrency()));
      item.setCommissionAmountToApply(MonetaryAmountsInternal.zeroOf(getCurrency()));
      addToDistItems(item);
    }
    return item;
  }

  default BaseSuspDistItem createAndAddSuspDistItem() {
    BaseSuspDistItem item = BCEntities.createWithSameCurrencyAs(suspenseItemType(), this);
    item.setFieldValue(BaseSuspDistItem.ACTIVEDIST_PROP.get(), this);
    return item;
  }
}
