/*
 * Builds invoice streams for tests, owned by an account, a producer or a policy, defaulting to
 * monthly periodicity. Owner, fund and overriding settings are set as properties at once.
 * Periodicity and the owner's default unapplied fund are applied by populators once the stream
 * exists, with periodicity registered at an order value just below Integer.MAX_VALUE. The static
 * factories pair an owner with that owner's currency. forPolicy rejects accounts whose billing
 * level is policy-designated unapplied, and it does so at build time.
 */
package gw.api.databuilder;

import com.elnovio.bc.domain.invoice.impl.InvoiceStreamImpl;
import com.elnovio.bc.system.internal.InternalMethods;

import gw.api.databuilder.populator.BeanPopulator;
import gw.api.domain.invoice.AnchorDate;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.Policy;
import gw.bc.account.typekey.BillingLevel;
import gw.bc.accounting.entity.UnappliedFund;
import gw.bc.invoice.entity.InvoiceStream;
import gw.bc.payment.entity.PaymentInstrument;
import gw.bc.producer.entity.Producer;
import gw.bc.system.typekey.BillDateOrDueDateBilling;
import gw.bc.system.typekey.Periodicity;
import gw.pl.persistence.typelist.TypeKeyReference;

public class InvoiceStreamBuilder extends InCurrencySiloBuilder<InvoiceStream, InvoiceStreamBuilder> {

  /**
   * Currency is copied from the producer so stream and producer share one currency; monthly()
   * repeats the default the constructor already applies.
   */
  public static InvoiceStreamBuilder forProducer(Producer aProducer) {
    return new InvoiceStreamBuilder()
        .onProducer(aProducer)
        .withCurrency(aProducer.getCurrency())
        .monthly();
    
  }
  
  /**
   * Same pattern for an account: the stream takes the account's currency and monthly periodicity.
   */
  public static InvoiceStreamBuilder forAccount(Account aAccount) {
    return new InvoiceStreamBuilder()
        .onAccount(aAccount)
        .withCurrency(aAccount.getCurrency())
        .monthly();
    
  }

  public InvoiceStreamBuilder() {
    super(InvoiceStream.TYPE.get());
    monthly();
  }
  
  public InvoiceStreamBuilder withPeriodicity(TypeKeyReference<Periodicity> periodicityCache) {
    return withPeriodicity(periodicityCache.get());
  }

  public InvoiceStreamBuilder withPeriodicity(final Periodicity periodicity) {
    // Run this populator after the other populators
    int runAfterOtherPopulators = Integer.MAX_VALUE - 1; 
    addPopulator(runAfterOtherPopulators, new BeanPopulator<InvoiceStream>() {
      public void execute(InvoiceStream invoiceStream) {
        // The periodicity is set through the internal view of the stream that InternalMethods
        // provides, once the stream is built.
        InternalMethods.asInvoiceStreamInternal(invoiceStream).setPeriodicity(periodicity);
      }
    });
    return this;
  }

  public InvoiceStreamBuilder monthly() {
    return withPeriodicity(Periodicity.TC_MONTHLY.get());
  }

  public InvoiceStreamBuilder weekly() {
    return withPeriodicity(Periodicity.TC_EVERYWEEK.get());
  }

  /**
   * Sets the account and uses the account's default unapplied fund for the stream.
   */
  public InvoiceStreamBuilder onAccount(final Account account) {
    set(InvoiceStream.ACCOUNT_PROP.get(), account);
    // The default unapplied fund is read from the account when the populator runs, so a fund the
    // account gets after this call is still picked up.
    addPopulator(new BeanPopulator<InvoiceStream>() {
      public void execute(InvoiceStream invoiceStream) {
        // Sets the Default Unapplied fund of the Account  
        ((InvoiceStreamImpl)invoiceStream).setUnappliedFund(account.getDefaultUnappliedFund());
      }
    });
    return this;
  }

  public InvoiceStreamBuilder onProducer(Producer producer) {
    set(InvoiceStream.PRODUCER_PROP.get(), producer);
    return this;
  }

  public InvoiceStreamBuilder forPolicy(final Policy policy) {
    set(InvoiceStream.POLICY_PROP.get(), policy);
    // The billing-level check and the fund lookup both go through policy.getAccount() during the
    // build, so the policy must have an account by then.
    addPopulator(new BeanPopulator<InvoiceStream>() {
      public void execute(InvoiceStream invoiceStream) {

        if (BillingLevel.TC_POLICYDESIGNATEDUNAPPLIED.get().equals(policy.getAccount().getBillingLevel())) {
          // Thrown from the populator, so the failure shows up when the stream is built, not when
          // forPolicy is called.
          throw new IllegalStateException("InvoiceStreamBuilder does not support Billing Level Policy Designated Unapplied.");
        }
        
        // Sets the Default Unapplied fund of the policy's Account  
        ((InvoiceStreamImpl)invoiceStream).setUnappliedFund(policy.getAccount().getDefaultUnappliedFund());
        
      }
    });
    return this;
  }

  /**
   * Sets the fund property directly, unlike onAccount and forPolicy, which fill it from the
   * owner's default during the build.
   */
  public InvoiceStreamBuilder withUnappliedFunds(UnappliedFund unappliedFund) {
    set(InvoiceStream.UNAPPLIEDFUND_PROP.get(), unappliedFund);
    return this;
  }
  
  /**
   * Use withOverridingDueDateBilling or withOverridingBillDateBilling  
   */
  private InvoiceStreamBuilder setOverridingBillDateOrDueDateBilling(BillDateOrDueDateBilling  aOverridingMode) {
    set(InvoiceStream.OVERRIDINGBILLDATEORDUEDATEBILLING_PROP.get(), aOverridingMode);
    return this;
  }

  /**
   * Both public variants go through the private setter, so from here the overriding mode can only
   * be due-date or bill-date billing.
   */
  public InvoiceStreamBuilder withOverridingDueDateBilling() {
    return setOverridingBillDateOrDueDateBilling(BillDateOrDueDateBilling.TC_DUEDATEBILLING.get());
  }

  public InvoiceStreamBuilder withOverridingBillDateBilling() {
    return setOverridingBillDateOrDueDateBilling(BillDateOrDueDateBilling.TC_BILLDATEBILLING.get());
  }

  /**
   * The value is stored as given; the parameter name marks it as a count of days.
   */
  public InvoiceStreamBuilder withOverridingInvoicingLeadTime(int invoicingLeadTimeDays) {
    set(InvoiceStream.OVERRIDINGINVOICINGLEADTIME_PROP.get(), invoicingLeadTimeDays);
    return this;
  }

  public InvoiceStreamBuilder withOverridingPaymentInstrument(PaymentInstrument paymentInstrument) {
    set(InvoiceStream.OVERRIDINGPAYMENTINSTRUMENT_PROP.get(), paymentInstrument);
    return this;
  }

  /**
   * With no dates nothing is set, with one only the first anchor date is set, with two both are
   * set, and with three or more only the first is set and the rest are ignored.
   */
  public InvoiceStreamBuilder withOverridingAnchorDates(AnchorDate...   anchorDates) {
    if (anchorDates.length >= 1) {
      set(InvoiceStream.OVERRIDINGFIRSTANCHORDATE_PROP.get(), anchorDates[0].toDate());
    }
    if (anchorDates.length == 2) {
      set(InvoiceStream.OVERRIDINGSECONDANCHORDATE_PROP.get(), anchorDates[1].toDate());
    }
   
    return this;
  }
  
  public InvoiceStreamBuilder withDescription(String aDescription) {
    set(InvoiceStream.DESCRIPTION_PROP.get(), aDescription);
    return this;
  }
}
