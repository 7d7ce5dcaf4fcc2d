/*
 * Base builder for disbursement entities, where subclasses supply the entity type and B is the
 * concrete builder returned for chaining. Simple fields are set directly as properties. Actions
 * that need the built bean or its bundle are registered as populators instead: creating the
 * payment instrument, setting or creating a reporting group, and calling makeDisbursement on the
 * bean.
 */
package gw.api.databuilder;

import com.elnovio.pl.system.dependency.PLDependencies;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.ReportingGroup;
import gw.bc.disbursement.entity.Disbursement;
import gw.bc.disbursement.typekey.DisbursementStatus;
import gw.bc.disbursement.typekey.Reason;
import gw.bc.payment.entity.PaymentInstrument;
import gw.bc.payment.typekey.PaymentMethod;
import gw.entity.IEntityType;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;
import java.util.Date;

public abstract class DisbursementBuilder<T extends Disbursement, B extends DisbursementBuilder<T, B>> extends InCurrencySiloBuilder<T, B> {

  public DisbursementBuilder(IEntityType beanType) {
    super(beanType);
  }

  public B withAmount(MonetaryAmount amount) {
    set(Disbursement.AMOUNT_PROP.get() , amount);
    return (B) this;
  }

  protected B withAmount(BigDecimal amount) {
    // The bare number goes through the monetary-amount property info, so it is stored as a
    // monetary value for the amount property. This overload is protected, so only subclasses can
    // pass a plain number.
    setMonetaryAmount((IMonetaryAmountPropertyInfo) Disbursement.AMOUNT_PROP.get() , amount);
    return (B) this;
  }

  /**
   * This fills the payee, address and mail-to fields with fixed placeholder text for tests that
   * only need a recipient to be present.
   */
  public B withDefaultRecipient() {
    withPayTo("PayTo");
    withAddress("Address");
    withMailTo("MailTo");
    return (B) this;
  }

  public B withMailTo(String mailTo) {
    set(Disbursement.MAILTO_PROP.get(), mailTo);
    return (B) this;
  }

  public B withPayTo(String payTo) {
    set(Disbursement.PAYTO_PROP.get(), payTo);
    return (B) this;
  }

  public B withAddress(String address) {
    set(Disbursement.ADDRESS_PROP.get(), address);
    return (B) this;
  }

  public B withDueDate(Date date) {
    set(Disbursement.DUEDATE_PROP.get(), date);
    return (B) this;
  }

  public B withReason(Reason reason) {
    set(Disbursement.REASON_PROP.get(), reason);
    return (B) this;
  }

  public B withStatus(DisbursementStatus disbursementStatus) {
    set(Disbursement.STATUS_PROP.get(), disbursementStatus);
    return (B) this;
  }

  public B makeDisbursement() {
    // This is a populator because it acts on the built bean instead of setting a property.
    addPopulator(new BeanPopulator<Disbursement>() {
      @Override
      public void execute(Disbursement bean) {
        bean.makeDisbursement();
      }
    });
    return (B) this;
  }

  public B withPaymentMethod(final PaymentMethod paymentMethod) {
    addPopulator(new BeanPopulator<T>() {

      @Override
      public void execute(T bean) {
        // The instrument is resolved in the disbursement's own bundle, so both are saved in the
        // same bundle.
        PaymentInstrument paymentInstrument = PaymentInstrumentBuilder.forPaymentMethod(paymentMethod, bean.getBundle());
        bean.setPaymentInstrument(paymentInstrument);
      }
    });
    return (B) this;
  }

  private String encrypt(String string) {
    return PLDependencies.getEncryptionManager().getCurrentEncryption().encrypt(string);
  }

  public B withReportingGroup(final ReportingGroup reportingGroup) {
    addPopulator(new BeanPopulator<T>() {
      @Override
      public void execute(T bean) {
        bean.setReportingGroup(reportingGroup);
      }
    });
    return self();
  }

  public B withReportingGroup(final ReportingGroupBuilder reportingGroupBuilder) {
    addPopulator(new BeanPopulator<T>() {
      @Override
      public void execute(T bean) {
        // The reporting group builder creates its group inside the disbursement's bundle each time
        // the populator runs, so the group is saved along with the disbursement.
        ReportingGroup reportingGroup = reportingGroupBuilder.create(bean.getBundle());
        bean.setReportingGroup(reportingGroup);
      }
    });
    return self();
  }
}
