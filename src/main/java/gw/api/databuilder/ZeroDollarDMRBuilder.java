/*
 * Builds a ZeroDollarDMR entity for tests, starting with its amount set to zero through the
 * currency-aware monetary setter. Fluent methods then attach it to an account's unapplied funds
 * and stamp the applied date with the current time.
 */
package gw.api.databuilder;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.api.web.payment.PaymentInstrumentFactory;
import gw.bc.account.entity.Account;
import gw.bc.payment.entity.ZeroDollarDMR;
import gw.entity.IMonetaryAmountPropertyInfo;

import java.math.BigDecimal;

public class ZeroDollarDMRBuilder extends InCurrencySiloBuilder<ZeroDollarDMR, ZeroDollarDMRBuilder> {

  public ZeroDollarDMRBuilder() {
    super(ZeroDollarDMR.TYPE.get());
    setMonetaryAmount((IMonetaryAmountPropertyInfo) ZeroDollarDMR.AMOUNT_PROP.get(), BigDecimal.ZERO);
  }

  /**
   * Sets the account, the account-unapplied payment instrument and the account's default unapplied
   * fund together; account must not be null, since its default unapplied fund is read here.
   */
  public ZeroDollarDMRBuilder onAccount(Account account) {
    set(ZeroDollarDMR.ACCOUNT_PROP.get(), account);
    set(ZeroDollarDMR.PAYMENTINSTRUMENT_PROP.get(), PaymentInstrumentFactory.getAccountUnappliedPaymentInstrument());
    set(ZeroDollarDMR.UNAPPLIEDFUND_PROP.get(), account.getDefaultUnappliedFund());
    return this;
  }

  public ZeroDollarDMRBuilder asAppliedToday() {
    set(ZeroDollarDMR.APPLIEDDATE_PROP.get(), DateTimeUtil.getNow());
    return this;
  }
}
