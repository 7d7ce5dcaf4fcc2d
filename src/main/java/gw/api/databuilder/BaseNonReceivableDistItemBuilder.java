/*
 * Configures gross and commission amounts, the active dist and payment comments of non-receivable
 * dist items, using the property constants of BaseNonReceivableDistItem rather than BaseDistItem.
 * Each setter records one property and returns self(). Amounts take a MonetaryAmount publicly, or
 * a bare BigDecimal through protected overloads that go through setMonetaryAmount.
 */
package gw.api.databuilder;

import static gw.bc.payment.entity.BaseNonReceivableDistItem.ACTIVEDIST_PROP;
import static gw.bc.payment.entity.BaseNonReceivableDistItem.COMMISSIONAMOUNTTOAPPLY_PROP;
import static gw.bc.payment.entity.BaseNonReceivableDistItem.GROSSAMOUNTTOAPPLY_PROP;
import static gw.bc.payment.entity.BaseNonReceivableDistItem.PAYMENTCOMMENTS_PROP;
import static java.math.BigDecimal.ZERO;

import gw.bc.payment.entity.BaseDist;
import gw.bc.payment.entity.BaseNonReceivableDistItem;
import gw.entity.IEntityType;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;

/**
 * DistItem builder to be used to create DistItem entity types that are not receivable.
 * Gross and commission amounts to apply start at zero.
 */
public class BaseNonReceivableDistItemBuilder<T extends BaseNonReceivableDistItem, B extends BaseNonReceivableDistItemBuilder<T, B>>
    extends InCurrencySiloBuilder<T, B> {

  protected BaseNonReceivableDistItemBuilder(IEntityType type) {
    super(type);

    // Runs in the constructor through the BigDecimal overloads, so every subclass, including
    // BaseSuspDistItemBuilder, has both amounts set before any caller method is reached.
    withGrossAmountToApply(ZERO);
    withCommissionAmountToApply(ZERO);
  }

  public B withGrossAmountToApply(MonetaryAmount amount) {
    set(GROSSAMOUNTTOAPPLY_PROP.get(), amount);
    return self();
  }

  protected B withGrossAmountToApply(BigDecimal amount) {
    setMonetaryAmount((IMonetaryAmountPropertyInfo) GROSSAMOUNTTOAPPLY_PROP.get(), amount);
    return self();
  }

  public B withCommissionAmountToApply(MonetaryAmount amount) {
    set(COMMISSIONAMOUNTTOAPPLY_PROP.get(), amount);
    return self();
  }

  protected B withCommissionAmountToApply(BigDecimal amount) {
    setMonetaryAmount((IMonetaryAmountPropertyInfo) COMMISSIONAMOUNTTOAPPLY_PROP.get(), amount);
    return self();
  }

  /**
   * Links the item to its dist through the active-dist property; the amounts are not checked
   * against that dist here.
   */
  public B onDist(BaseDist dist) {
    set(ACTIVEDIST_PROP.get(), dist);
    return self();
  }

  public B withComments(String comments) {
    set(PAYMENTCOMMENTS_PROP.get(), comments);
    return self();
  }


}
