/*
 * Configures the amounts, invoice item and execution date of BaseDistItem test entities on top of
 * InCurrencySiloBuilder. Amounts come either as MonetaryAmount through public setters or as a bare
 * BigDecimal through protected overloads passed to setMonetaryAmount. fullyPaid and unpaid fill
 * gross and commission together, and every method returns self() for chaining.
 */
package gw.api.databuilder;

import static gw.bc.payment.entity.BaseDistItem.COMMISSIONAMOUNTTOAPPLY_PROP;
import static gw.bc.payment.entity.BaseDistItem.EXECUTEDDATE_PROP;
import static gw.bc.payment.entity.BaseDistItem.GROSSAMOUNTTOAPPLY_PROP;
import static gw.bc.payment.entity.BaseDistItem.INVOICEITEM_PROP;
import static gw.bc.payment.entity.BaseDistItem.POLICYPERIOD_PROP;
import static java.math.BigDecimal.ZERO;

import com.elnovio.bc.api.financials.MonetaryAmountsInternal;

import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.payment.entity.BaseDistItem;
import gw.entity.IEntityType;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;
import java.util.Date;

public abstract class BaseDistItemBuilder<T extends BaseDistItem, B extends BaseDistItemBuilder<T, B>>
    extends InCurrencySiloBuilder<T, B> {

  protected BaseDistItemBuilder(IEntityType type) {
    super(type);
  }

  /**
   * Sets the invoice item and its policy period together so the two agree; a null invoiceItem
   * throws NullPointerException at getPolicyPeriod.
   */
  public B onInvoiceItem(InvoiceItem invoiceItem) {
    set(INVOICEITEM_PROP.get(), invoiceItem);
    set(POLICYPERIOD_PROP.get(), invoiceItem.getPolicyPeriod());
    return self();
  }

  /**
   * An item of 100 with a primary commission of 10 yields gross 100 and commission 10.
   */
  public B fullyPaid(InvoiceItem invoiceItem) {
    commissionAmount(getCommission(invoiceItem));
    grossAmount(invoiceItem.getAmount());
    return self();
  }

  private MonetaryAmount getCommission(InvoiceItem invoiceItem) {
    MonetaryAmount commissionAmount = invoiceItem.getPrimaryCommissionAmount();
    // An item with no primary commission gets a zero amount in its own currency, so fullyPaid
    // still writes a commission that carries a currency.
    if (commissionAmount == null) {
      commissionAmount = MonetaryAmountsInternal.zeroOf(invoiceItem.getCurrency());
    }
    return commissionAmount;
  }

  public B unpaid() {
    // Passes plain zeros through the BigDecimal overloads, so no invoice item is needed.
    commissionAmount(ZERO);
    grossAmount(ZERO);
    return self();
  }

  public B grossAmount(MonetaryAmount grossAmountToApply) {
    set(GROSSAMOUNTTOAPPLY_PROP.get(), grossAmountToApply);
    return self();
  }

  protected B grossAmount(BigDecimal grossAmountToApply) {
    setMonetaryAmount((IMonetaryAmountPropertyInfo) GROSSAMOUNTTOAPPLY_PROP.get(), grossAmountToApply);
    return self();
  }

  public B commissionAmount(MonetaryAmount commissionAmountToApply) {
    set(COMMISSIONAMOUNTTOAPPLY_PROP.get(), commissionAmountToApply);
    return self();
  }

  protected B commissionAmount(BigDecimal commissionAmountToApply) {
    setMonetaryAmount((IMonetaryAmountPropertyInfo) COMMISSIONAMOUNTTOAPPLY_PROP.get(), commissionAmountToApply);
    return self();
  }

  public B withExecutedDate(Date executedDate) {
    set(EXECUTEDDATE_PROP.get(), executedDate);
    return self();
  }

  public B asExecutedToday() {
    return withExecutedDate(now());
  }

}
