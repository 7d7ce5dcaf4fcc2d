// Stand-in for the billing platform: the Charge entity, an amount billed to its payer in the invoice
// items its payment plan splits it into.
package gw.bc.accounting.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.billinginstruction.entity.BillingInstruction;
import gw.bc.accounting.config.entity.ChargePattern;
import gw.bc.accounting.typekey.ChargeHoldStatus;
import gw.bc.invoice.entity.InvoiceItem;
import gw.entity.IEntityPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public interface Charge extends InCurrencySilo {
  EntityIntrinsicTypeReference<Charge> TYPE = new EntityIntrinsicTypeReference<>(Charge.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> AMOUNT_PROP = money("Amount");
  EntityPropertyInfoReference<IEntityPropertyInfo> CHARGEPATTERN_PROP = link("ChargePattern", ChargePattern.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> BILLINGINSTRUCTION_PROP = link("BillingInstruction", BillingInstruction.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TACCOUNTOWNER_PROP = link("TAccountOwner", TAccountOwner.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CHARGEGROUP_PROP = column("ChargeGroup", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> HOLDSTATUS_PROP = column("HoldStatus", ChargeHoldStatus.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> HOLDRELEASEDATE_PROP = column("HoldReleaseDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> INVOICEITEMS_PROP = array("InvoiceItems", InvoiceItem.class, "Charge");

  MonetaryAmount getAmount();

  ChargePattern getChargePattern();

  TAccountOwner getTAccountOwner();

  InvoiceItem[] getInvoiceItems();

  void setHoldStatus(ChargeHoldStatus holdStatus);

  /** The charge's items by event date; the stand-in makes no offset or commission remainder items. */
  default List<InvoiceItem> getInvoiceItemsWithoutOffsetsOrCommissionRemainderSortedByEventDate() {
    List<InvoiceItem> items = new ArrayList<>(List.of(getInvoiceItems()));
    items.sort(Comparator.comparing(InvoiceItem::getEventDate));
    return items;
  }

  /** Holds the charge until the release date. */
  default void setHold(ChargeHoldStatus holdStatus, Date releaseDate, boolean releaseAutomatically) {
    setHoldStatus(holdStatus);
    setFieldValue(HOLDRELEASEDATE_PROP.get(), releaseDate);
  }
}
