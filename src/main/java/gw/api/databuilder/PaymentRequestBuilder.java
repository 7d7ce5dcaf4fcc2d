/*
 * Fluent builder for test payment requests. Plain setters record property values with set. Payment
 * instrument, automatic dates and created status are queued as BeanPopulator callbacks that
 * receive the built PaymentRequest and work against its bundle. Each method returns the builder so
 * calls chain, and the amount starts at zero until withAmount replaces it.
 */
package gw.api.databuilder;

import com.google.common.base.Preconditions;
import com.elnovio.bc.system.internal.InternalMethods;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.Account;
import gw.bc.invoice.entity.AccountInvoice;
import gw.bc.payment.entity.PaymentInstrument;
import gw.bc.payment.entity.PaymentRequest;
import gw.bc.payment.typekey.PaymentMethod;
import gw.bc.payment.typekey.PaymentRequestStatus;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;
import java.util.Date;

public class PaymentRequestBuilder extends InCurrencySiloBuilder<PaymentRequest, PaymentRequestBuilder> {

  public PaymentRequestBuilder() {
    super(PaymentRequest.TYPE.get());
    // Starts every request with a zero amount so one exists even when the caller never supplies
    // it; the private BigDecimal overload stores it through setMonetaryAmount.
    withAmount(BigDecimal.ZERO);
  }

  public PaymentRequestBuilder withStatus( PaymentRequestStatus status ) {
    set(PaymentRequest.STATUS_PROP.get(), status);
    return this;
  }

  public PaymentRequestBuilder withInvoice( AccountInvoice invoice ) {
    set(PaymentRequest.INVOICE_PROP.get(), invoice);
    return this;
  }

  public PaymentRequestBuilder withStatusDate( Date date ) {
    set(PaymentRequest.STATUSDATE_PROP.get(), date);
    return this;
  }

  public PaymentRequestBuilder withDraftDate( Date date ) {
    set(PaymentRequest.DRAFTDATE_PROP.get(), date);
    return this;
  }

  public PaymentRequestBuilder withRequestDate( Date date ) {
    set(PaymentRequest.REQUESTDATE_PROP.get(), date);
    return this;
  }

  /**
   * Builds a fresh PaymentInstrument for the request's account in the same bundle as the request,
   * so the account must already be on the bean when the populator runs, normally through
   * withAccount.
   */
  public PaymentRequestBuilder withPaymentMethod( final PaymentMethod paymentMethod ) {
    addPopulator(new BeanPopulator<PaymentRequest>() {
      @Override
      public void execute( PaymentRequest bean ) {
        // Guava's checkNotNull throws NullPointerException with this message when no account has
        // been set.
        Preconditions.checkNotNull(bean.getAccount(), "Cannot set Account on PaymentInstrument because Account has not yet been set on PaymentRequest");
        PaymentInstrument paymentInstrument = new PaymentInstrumentBuilder().asInstrumentFor(bean.getAccount() ).withPaymentMethod( paymentMethod ).create(bean.getBundle());
        bean.setPaymentInstrument(paymentInstrument);
      }
    });

    return this;
  }

  public PaymentRequestBuilder withPaymentInstrument( final PaymentInstrument paymentInstrument ) {
    addPopulator(new BeanPopulator<PaymentRequest>() {
      @Override
      public void execute( PaymentRequest bean ) {
        bean.setPaymentInstrument(paymentInstrument);
      }
    });

    return this;
  }

  public PaymentRequestBuilder withAccount( Account account ) {
    set(PaymentRequest.ACCOUNT_PROP.get(), account);
    return this;
  }

  public PaymentRequestBuilder withAmount( MonetaryAmount amount ) {
    set(PaymentRequest.AMOUNT_PROP.get(), amount);
    return this;
  }

  /**
   * Private so that callers pass a MonetaryAmount; only the constructor uses this plain-number
   * form.
   */
  private PaymentRequestBuilder withAmount( BigDecimal amount ) {
    setMonetaryAmount((IMonetaryAmountPropertyInfo) PaymentRequest.AMOUNT_PROP.get(), amount);
    return this;
  }

  public PaymentRequestBuilder asAutomatic(){
    addPopulator( new BeanPopulator<PaymentRequest>(){
      @Override
      public void execute( PaymentRequest bean ) {
        // The status date and the request date both take the automatic request date, computed from
        // the bean itself, and the draft date takes the automatic draft date, so these values
        // reflect the request's state when the populator runs.
        bean.setStatusDate(InternalMethods.asPaymentRequestInternal(bean).getAutomaticRequestDate());
        bean.setRequestDate(InternalMethods.asPaymentRequestInternal(bean).getAutomaticRequestDate());
        bean.setDraftDate(InternalMethods.asPaymentRequestInternal(bean).getAutomaticDraftDate());
      }
    });
    return this;
  }

  public PaymentRequestBuilder asCreated(){
    addPopulator( new BeanPopulator<PaymentRequest>(){
      @Override
      public void execute( PaymentRequest bean ) {
        bean.setStatus(PaymentRequestStatus.TC_CREATED.get());
      }
    });
    return this;
  }
}
