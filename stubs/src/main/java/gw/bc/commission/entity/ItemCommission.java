// Stand-in for the billing platform: the commission a producer code earns on one invoice item, at
// the rate its commission sub plan gives the code's role for the item's charge.
package gw.bc.commission.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import com.elnovio.bc.api.financials.MonetaryAmountsInternal;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.entity.PolicyCommission;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.producer.entity.ProducerCode;
import gw.entity.IEntityPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.math.BigDecimal;
import java.math.RoundingMode;

public interface ItemCommission extends InCurrencySilo {
  EntityIntrinsicTypeReference<ItemCommission> TYPE = new EntityIntrinsicTypeReference<>(ItemCommission.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> INVOICEITEM_PROP = link("InvoiceItem", InvoiceItem.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYCOMMISSION_PROP = link("PolicyCommission", PolicyCommission.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> COMMISSIONRATE_PROP = column("CommissionRate", BigDecimal.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAIDCOMMISSION_PROP = money("PaidCommission");

  InvoiceItem getInvoiceItem();

  PolicyCommission getPolicyCommission();

  BigDecimal getCommissionRate();

  default MonetaryAmount getPaidCommission() {
    MonetaryAmount paid = (MonetaryAmount) getFieldValue(PAIDCOMMISSION_PROP.get());
    return paid != null ? paid : MonetaryAmountsInternal.zeroOf(getCurrency());
  }

  default ProducerCode getProducerCode() {
    return getPolicyCommission().getProducerCode();
  }

  /** The rate, a percentage, of the item's amount. */
  default MonetaryAmount getCommissionAmount() {
    MonetaryAmount amount = getInvoiceItem().getAmount();
    BigDecimal commission = amount.getAmount().multiply(getCommissionRate()).movePointLeft(2);
    return new MonetaryAmount(commission.setScale(amount.getCurrency().getDigits(), RoundingMode.HALF_UP), amount.getCurrency());
  }
}
