/*
 * Builds SuspensePayment entities for tests through a fluent builder whose constructor presets a
 * cash payment method, OPEN status and an amount of 100. Plain fields are recorded with set, while
 * links and derived values are registered as populators that run against the new bean and use its
 * bundle. The payment-method populator is the one piece of shared state: its handle is kept in
 * _paymentInstrumentPopulator, so that at most one such populator is pending. A later
 * withPaymentMethod replaces it, and withPaymentInstrument drops it.
 */
package gw.api.databuilder;

import com.elnovio.bc.domain.payment.impl.SuspensePaymentImpl;

import gw.api.databuilder.populator.BeanPopulator;
import gw.api.util.DateUtil;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.account.entity.ReportingGroup;
import gw.bc.payment.entity.PaymentInstrument;
import gw.bc.payment.entity.SuspensePayment;
import gw.bc.payment.typekey.PaymentMethod;
import gw.bc.payment.typekey.SuspensePaymentStatus;
import gw.bc.producer.entity.Producer;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Each with/as method records a value or a populator and returns this, so calls can be chained
 * before the entity is created.
 */
public class SuspensePaymentBuilder extends InCurrencySiloBuilder<SuspensePayment, SuspensePaymentBuilder> {
  public SuspensePaymentBuilder() {
    super(SuspensePayment.TYPE.get());
    // The defaults can be overridden: a later asCheck or withPaymentMethod replaces this cash
    // populator rather than adding a second one.
    asCash();
    withStatus(SuspensePaymentStatus.TC_OPEN.get());
    // The bare number goes to the private overload, which passes it to setMonetaryAmount. Callers
    // who need a specific currency use the public MonetaryAmount overload.
    withAmount(BigDecimal.valueOf(100));
  }

  public SuspensePaymentBuilder withRandomAccountNumber() {
    // Each call takes a fresh key from the shared generator, so two payments built this way get
    // different account numbers such as "Account Number " plus the key.
    final String suspensePaymentKey = UniqueKeyGenerator.get().nextKey();
    set(SuspensePayment.ACCOUNTNUMBER_PROP.get(), "Account Number " + suspensePaymentKey);
    return this;
  }

  public SuspensePaymentBuilder withAccountNumber(final String accountNumber) {
    // The value is applied by a populator when the bean is built, not recorded with set. Repeated
    // calls add more populators rather than replacing the earlier one.
    addPopulator(new BeanPopulator<SuspensePayment>() {
      @Override
      public void execute(SuspensePayment bean) {
        bean.setAccountNumber(accountNumber);
      }
    });
    return this;
  }

  public SuspensePaymentBuilder withPolicyNumber(final String policyNumber) {
    addPopulator(new BeanPopulator<SuspensePayment>() {
      @Override
      public void execute(SuspensePayment bean) {
        bean.setPolicyNumber(policyNumber);
      }
    });
    return this;
  }

  public SuspensePaymentBuilder withProducerName(final String producerName) {
    addPopulator(new BeanPopulator<SuspensePayment>() {
      @Override
      public void execute(SuspensePayment bean) {
        bean.setProducerName(producerName);
      }
    });
    return this;
  }

  public SuspensePaymentBuilder withOfferNumber(String offerNumber) {
    set(SuspensePayment.OFFERNUMBER_PROP.get(), offerNumber);
    return this;
  }

  public SuspensePaymentBuilder withOfferOption(String offerOption) {
    set(SuspensePayment.OFFEROPTION_PROP.get(), offerOption);
    return this;
  }

  public SuspensePaymentBuilder withPaymentDateToday() {
    // The current date is read when this method is called, not when the entity is later created.
    return withPaymentDate(DateUtil.currentDate());
  }

  public SuspensePaymentBuilder withPaymentInstrument(PaymentInstrument paymentInstrument) {
    set(SuspensePayment.PAYMENTINSTRUMENT_PROP.get(), paymentInstrument);
    // Drops any pending payment-method populator, so that populator does not also apply an
    // instrument. A withPaymentMethod or asCash call made after this one registers a new populator
    // again.
    if(_paymentInstrumentPopulator != null){
      removePopulator(_paymentInstrumentPopulator);
    }
    return this;
  }

  private SuspensePaymentBuilder withAmount(BigDecimal amount) {
    // The property info is cast to IMonetaryAmountPropertyInfo because setMonetaryAmount works
    // from a plain BigDecimal.
    setMonetaryAmount((IMonetaryAmountPropertyInfo) SuspensePayment.AMOUNT_PROP.get(), amount);
    return this;
  }

  public SuspensePaymentBuilder withAmount(MonetaryAmount amount) {
    set(SuspensePayment.AMOUNT_PROP.get(), amount);
    return this;
  }

  public SuspensePaymentBuilder withRefNumber(String refNumber) {
    set(SuspensePayment.REFNUMBER_PROP.get(), refNumber);
    return this;
  }

  public SuspensePaymentBuilder asCheck(String checkNumber) {
    // A check payment is stored as the CHECK payment method, with the check number kept in the
    // reference number field.
    withPaymentMethod(PaymentMethod.TC_CHECK.get());
    withRefNumber(checkNumber);
    return this;
  }

  public SuspensePaymentBuilder withInvoiceNumber(String invoiceNumber) {
    set(SuspensePayment.INVOICENUMBER_PROP.get(), invoiceNumber);
    return this;
  }

  public SuspensePaymentBuilder withPaymentDate(Date paymentDate) {
    set(SuspensePayment.PAYMENTDATE_PROP.get(), paymentDate);
    return this;
  }

  public SuspensePaymentBuilder asCash() {
    withPaymentMethod(PaymentMethod.TC_CASH.get());
    return this;
  }

  /**
   * Holds the one payment-method populator, so a later method or withPaymentInstrument can remove it.
   */
  Object _paymentInstrumentPopulator = null;
  /**
   * Registers the single populator that creates the instrument for the chosen method, first
   * removing the one registered by an earlier call. For example, the constructor's asCash followed
   * by asCheck leaves only the CHECK populator.
   */
  public SuspensePaymentBuilder withPaymentMethod(final PaymentMethod paymentMethod) {
    if(_paymentInstrumentPopulator != null){
      removePopulator(_paymentInstrumentPopulator);
    }
    // addPopulator returns a handle, and that handle is what removePopulator needs later.
    _paymentInstrumentPopulator = addPopulator(new BeanPopulator<SuspensePayment>() {
      @Override
      public void execute(SuspensePayment bean) {
        // The instrument is created at build time inside the payment's own bundle, so both are
        // saved together.
        PaymentInstrument paymentInstrument = PaymentInstrumentBuilder.forPaymentMethod(paymentMethod, bean.getBundle());
        bean.setPaymentInstrument(paymentInstrument);
      }
    });

    return this;
  }

  public SuspensePaymentBuilder withStatus(SuspensePaymentStatus suspensePaymentStatus) {
    set(SuspensePayment.STATUS_PROP.get(), suspensePaymentStatus);
    return this;
  }

  public SuspensePaymentBuilder withAccountAppliedTo(final Account account) {
    // setAccountAppliedTo is reached through the SuspensePaymentImpl cast, which assumes the built
    // bean is that implementation class.
    addPopulator(new BeanPopulator<SuspensePayment>() {
      @Override
      public void execute(SuspensePayment bean) {
        ((SuspensePaymentImpl) bean).setAccountAppliedTo(account);
      }
    });

    return this;
  }

  public SuspensePaymentBuilder withPolicyPeriodAppliedTo(final PolicyPeriod policyPeriod) {
    addPopulator(new BeanPopulator<SuspensePayment>() {
      @Override
      public void execute(SuspensePayment bean) {
        ((SuspensePaymentImpl) bean).setPolicyPeriodAppliedTo(policyPeriod);
      }
    });

    return this;
  }

  public SuspensePaymentBuilder withProducerAppliedTo(final Producer producer) {
    addPopulator(new BeanPopulator<SuspensePayment>() {
      @Override
      public void execute(SuspensePayment bean) {
        ((SuspensePaymentImpl) bean).setProducerAppliedTo(producer);
      }
    });

    return this;
  }

  public SuspensePaymentBuilder withDescription(String description) {
    set(SuspensePayment.DESCRIPTION_PROP.get(), description);
    return this;
  }

  public SuspensePaymentBuilder withReportingGroup(final ReportingGroup reportingGroup) {
    addPopulator(new BeanPopulator<SuspensePayment>() {
      @Override
      public void execute(SuspensePayment bean) {
        bean.setReportingGroup(reportingGroup);
      }
    });
    return this;
  }

  public SuspensePaymentBuilder withReportingGroup(final ReportingGroupBuilder reportingGroupBuilder) {
    // The reporting group is only created when the payment is built, in the payment's bundle, so
    // the caller passes an unbuilt ReportingGroupBuilder.
    addPopulator(new BeanPopulator<SuspensePayment>() {
      @Override
      public void execute(SuspensePayment bean) {
        bean.setReportingGroup(reportingGroupBuilder.create(bean.getBundle()));
      }
    });
    return this;
  }
}
