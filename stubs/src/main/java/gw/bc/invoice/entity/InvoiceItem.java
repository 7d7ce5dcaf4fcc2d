// Stand-in for the billing platform: the part of a charge billed on one invoice, with the
// commission each producer code of its policy period earns on it.
package gw.bc.invoice.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.bc.api.financials.MonetaryAmountsInternal;
import com.elnovio.bc.domain.invoice.impl.InvoiceItemImpl;
import com.elnovio.bc.domain.invoice.impl.InvoiceItemInternal;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.entity.PolicyCommission;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.account.typekey.PolicyRole;
import gw.bc.accounting.entity.Charge;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.commission.entity.ItemCommission;
import gw.bc.invoice.typekey.InvoiceItemType;
import gw.entity.IEntityPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface InvoiceItem extends InCurrencySilo {
  EntityIntrinsicTypeReference<InvoiceItem> TYPE =
      new EntityIntrinsicTypeReference<>(InvoiceItem.class, InvoiceItemImpl.class, InvoiceItemInternal.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> AMOUNT_PROP = money("Amount");
  EntityPropertyInfoReference<IEntityPropertyInfo> PAIDAMOUNT_PROP = money("PaidAmount");
  EntityPropertyInfoReference<IEntityPropertyInfo> PROMISEDAMOUNT_PROP = money("PromisedAmount");
  EntityPropertyInfoReference<IEntityPropertyInfo> EVENTDATE_PROP = required("EventDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TYPE_PROP = required("Type", InvoiceItemType.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CHARGE_PROP = link("Charge", Charge.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> INVOICE_PROP = link("Invoice", Invoice.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYPERIOD_PROP = link("PolicyPeriod", PolicyPeriod.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> LINEITEMNUMBER_PROP = column("LineItemNumber", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> BILLTODAY_PROP = column("BillToday", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ITEMCOMMISSIONS_PROP = array("ItemCommissions", ItemCommission.class, "InvoiceItem");

  MonetaryAmount getAmount();

  Date getEventDate();

  InvoiceItemType getType();

  Invoice getInvoice();

  Charge getCharge();

  PolicyPeriod getPolicyPeriod();

  ItemCommission[] getItemCommissions();

  default MonetaryAmount getPaidAmount() {
    MonetaryAmount paid = (MonetaryAmount) getFieldValue(PAIDAMOUNT_PROP.get());
    return paid != null ? paid : MonetaryAmountsInternal.zeroOf(getCurrency());
  }

  default MonetaryAmount getPromisedAmount() {
    MonetaryAmount promised = (MonetaryAmount) getFieldValue(PROMISEDAMOUNT_PROP.get());
    return promised != null ? promised : MonetaryAmountsInternal.zeroOf(getCurrency());
  }

  default MonetaryAmount getGrossUnsettledAmount() {
    return getAmount().subtract(getPaidAmount());
  }

  /** Whether the item is billed to a producer, on a statement. */
  default boolean isAgencyBill() {
    return getInvoice() instanceof StatementInvoice;
  }

  default ItemCommission getActivePrimaryItemCommission() {
    for (ItemCommission commission : getItemCommissions()) {
      if (commission.getPolicyCommission().getFieldValue(PolicyCommission.ROLE_PROP.get()) == PolicyRole.TC_PRIMARY.get()) {
        return commission;
      }
    }
    return null;
  }

  default MonetaryAmount getPrimaryCommissionAmount() {
    ItemCommission commission = getActivePrimaryItemCommission();
    return commission != null ? commission.getCommissionAmount() : MonetaryAmountsInternal.zeroOf(getCurrency());
  }

  /** The primary commission not yet settled by a payment. */
  default MonetaryAmount getUnsettledCommission() {
    return getTotalCommissionReserveForRole(PolicyRole.TC_PRIMARY.get());
  }

  /** The primary commission still held for the producer; the stand-in earns none before payment. */
  default MonetaryAmount getPrimaryCommissionReserve() {
    return getUnsettledCommission();
  }

  default MonetaryAmount getTotalCommissionReserveForRole(PolicyRole role) {
    MonetaryAmount reserve = MonetaryAmountsInternal.zeroOf(getCurrency());
    for (ItemCommission commission : getItemCommissions()) {
      if (commission.getPolicyCommission().getFieldValue(PolicyCommission.ROLE_PROP.get()) == role) {
        reserve = reserve.add(commission.getCommissionAmount()).subtract(commission.getPaidCommission());
      }
    }
    return reserve;
  }
}
