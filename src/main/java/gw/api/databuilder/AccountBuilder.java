/*
 * Configures and creates test Account entities for billing scenarios. Each fluent method either
 * records a property value through set or queues a BeanPopulator that runs against the account
 * once it exists in a bundle; related records such as plans, contacts, invoice streams and payment
 * instruments are created in that same bundle. The constructor installs a full set of defaults, so
 * a bare builder already yields a usable account. Default billing and delinquency plan populators
 * are remembered by handle so that choosing an explicit plan can remove them. Populators
 * registered with Integer.MAX_VALUE are intended to run after the others.
 */
package gw.api.databuilder;

import com.google.common.base.Preconditions;
import com.elnovio.bc.api.financials.MonetaryAmountsInternal;
import com.elnovio.bc.system.internal.InternalMethods;
import com.elnovio.bc.util.Dates;
import com.elnovio.pl.system.util.DateTimeUtil;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.AccountContact;
import gw.bc.account.entity.PaymentAllocationPlan;
import gw.bc.account.entity.Policy;
import gw.bc.account.typekey.AccountSegment;
import gw.bc.account.typekey.AccountType;
import gw.bc.account.typekey.BillingLevel;
import gw.bc.account.typekey.DelinquencyStatus;
import gw.bc.account.typekey.InvoiceDeliveryMethod;
import gw.bc.delinquency.entity.DelinquencyPlan;
import gw.bc.delinquency.typekey.CancellationTarget;
import gw.bc.delinquency.typekey.DelinquencyReason;
import gw.bc.invoice.entity.BillingPlan;
import gw.bc.invoice.entity.PaymentPlan;
import gw.bc.invoice.typekey.AggregationType;
import gw.bc.note.entity.NoteCoreExt;
import gw.bc.payment.entity.PaymentInstrument;
import gw.bc.payment.typekey.PaymentMethod;
import gw.bc.payment.typekey.PolicyLevelPaymentOption;
import gw.bc.plan.entity.Plan;
import gw.bc.system.typekey.BillDateOrDueDateBilling;
import gw.bc.system.typekey.DayOfWeek;
import gw.lang.reflect.IPropertyInfo;
import gw.pl.contact.entity.Contact;
import gw.pl.contact.entity.Person;
import gw.pl.contact.typekey.CustomerServiceTier;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.security.entity.SecurityZone;
import gw.pl.workflow.typekey.Workflow;

import java.util.Arrays;
import java.util.Date;

import org.joda.time.DateTime;

/**
 * Builder for Account within a currency silo; the second type argument keeps fluent calls typed as
 * AccountBuilder.
 */
public class AccountBuilder
    extends InCurrencySiloBuilder<Account, AccountBuilder> {

  /**
   * Used as the billing plan's delay-disbursement processing days, not as a date offset.
   */
  private static final Integer TWO_WEEKS = 14;
  /**
   * Used for both the payment due interval and the non-responsive payment due interval of the
   * default billing plan.
   */
  private static final Integer WEEK_IN_DAYS_AS_INTEGER = 7;
  /**
   * Handle returned by addPopulator for the default billing plan; withBillingPlan uses it to drop
   * that default.
   */
  private Object _defaultBillingPlanPopulator;
  /**
   * Stays null until withDefaultDelinquencyPlan runs, which the constructor always does.
   */
  private Object _defaultDelinquencyPlanPopulator = null;

  /**
   * Both the account number and the name get the same random word pair, so two builders rarely
   * collide on number. The anchor date is captured when the builder is constructed, not when the
   * account is created.
   */
  public AccountBuilder() {
    super(Account.TYPE.get());
    String randomWordPair = BCDataBuilder.createRandomWordPair();
    withNumber(randomWordPair);
    withName(randomWordPair);
    asMediumBusiness();
    asBillDateBilling();
    asAccountLevelBilling();
    withInvoiceDayOfMonth(1);
    withTwicePerMonthInvoiceDaysOfMonth(1, 15);
    withEveryOtherWeekInvoiceAnchorDate(DateTimeUtil.getNow());
    withDefaultDelinquencyPlan();
    withDefaultBillingPlan();
    withDefaultInsured();
    // Checked once, at construction time; a plan created later by another builder is not seen
    // here.
    Plan existingPlan = PaymentAllocationPlan.finder.findFirstActivePlanByPlanOrder(PaymentAllocationPlan.TYPE.get());
    if (existingPlan == null) {
      // Only create a new PaymentAllocationPlan if there isn't already one.
      withDefaultPaymentAllocationPlan();
    }
  }

  /**
   * Sets the list-bill account type, creates the given invoice stream on the account and attaches
   * the payment plan, all as one call.
   */
  public AccountBuilder asListBill(final PaymentPlan paymentPlan, final InvoiceStreamBuilder invoiceStreamBuilder) {
    asListBill();
    withInvoiceStreams(invoiceStreamBuilder);
    return withPaymentPlans(paymentPlan);
  }

  /**
   * Each stream builder is bound to the account with onAccount before create, so the streams land
   * in the account's bundle.
   */
  public AccountBuilder withInvoiceStreams(final InvoiceStreamBuilder... invoiceStreamBuilders) {
    addPopulator(new BeanPopulator<Account>() {
      @Override
      public void execute(Account account) {
        for (InvoiceStreamBuilder invoiceStreamBuilder : invoiceStreamBuilders) {
          invoiceStreamBuilder.onAccount(account).create(account.getBundle());
        }
      }
    });
    return this;
  }

  /**
   * List-bill account with one invoice stream and one payment plan, both in the account's
   * currency.
   */
  public AccountBuilder asListBillWithDefaults() {
    asListBill();
    withDefaultInvoiceStream();
    return withDefaultPaymentPlan();
  }

  public AccountBuilder asListBillWithPaymentPlans(final PaymentPlan... paymentPlans) {
    asListBill();
    withDefaultInvoiceStream();
    return withPaymentPlans(paymentPlans);
  }

  /**
   * The currency is read from the built account at populate time, so a later currency change on
   * this builder still applies.
   */
  public AccountBuilder withDefaultInvoiceStream() {
    addPopulator(new BeanPopulator<Account>() {
      @Override
      public void execute(Account account) {
        new InvoiceStreamBuilder()
            .withCurrency(account.getCurrency())
            .onAccount(account)
            .create(account.getBundle());
      }
    });
    return this;
  }

  public AccountBuilder asListBill() {
    return withAccountType(AccountType.TC_LISTBILL.get());
  }

  /**
   * The payment plan is created without an explicit bundle, unlike most related records here.
   */
  public AccountBuilder withDefaultPaymentPlan() {
    addPopulator(new BeanPopulator<Account>() {
      @Override
      public void execute(Account account) {
        account.addToPaymentPlans(
            new PaymentPlanBuilder()
                .withCurrency(account.getCurrency())
                .create());
      }
    });
    return this;
  }

  /**
   * The null check keeps any billing plan already set on the bean; a plan is only created when
   * none exists.
   */
  public AccountBuilder withDefaultBillingPlan() {
    _defaultBillingPlanPopulator = addPopulator(new BeanPopulator<Account>() {
        @Override
        public void execute(Account bean) {
          if (bean.getBillingPlan() == null) {
            bean.setBillingPlan(createBillingPlan(bean));
          }
        }
      });
    return this;
  }

  public AccountBuilder withDefaultPaymentAllocationPlan() {
    // Registered under the payment allocation plan property, and it only creates a plan when the
    // bean has none.
    addPopulator(Account.PAYMENTALLOCATIONPLAN_PROP.get(), new BeanPopulator<Account>() {
      @Override
      public void execute(Account bean) {
        if (bean.getPaymentAllocationPlan() == null) {
          bean.setPaymentAllocationPlan(new PaymentAllocationPlanBuilder().create(bean.getBundle()));
        }
      }
    });
    return this;
  }

  /**
   * Removing the default first avoids creating an unused default billing plan when this builder
   * runs.
   */
  public AccountBuilder withBillingPlan(final BillingPlan billingPlan) {
    if (_defaultBillingPlanPopulator != null) {
      removePopulator(_defaultBillingPlanPopulator);
    }

    addPopulator(new BeanPopulator<Account>() {
      @Override
      public void execute(Account bean) {
        bean.setBillingPlan(billingPlan);
      }
    });
    return this;
  }

  /**
   * Looks up an existing BillingPlan by its Name and then delegates to the entity overload.
   */
  public AccountBuilder withBillingPlan(final String billingPlanString) {
    BillingPlan billingPlan =
        findSingleEntityMatchingProperty(
            BillingPlan.TYPE.get(), BillingPlan.NAME_PROP, billingPlanString);
    return withBillingPlan(billingPlan);
  }

  /**
   * Same pattern as the billing plan default: the handle is kept and the plan is created only when
   * the bean has none.
   */
  public AccountBuilder withDefaultDelinquencyPlan() {
    _defaultDelinquencyPlanPopulator = addPopulator(new BeanPopulator<Account>() {
      @Override
      public void execute(Account bean) {
        if (bean.getDelinquencyPlan() == null) {
          bean.setDelinquencyPlan(createDelinquencyPlan(bean));
        }
      }
    });
    return this;
  }

  /**
   * Plans are added in iteration order when the populator runs; an empty iterable adds nothing.
   */
  public AccountBuilder withPaymentPlans(final Iterable<PaymentPlan> paymentPlans) {
    addPopulator(new BeanPopulator<Account>() {
      @Override
      public void execute(Account bean) {
        for (PaymentPlan paymentPlan : paymentPlans) {
          bean.addToPaymentPlans(paymentPlan);
        }
      }
    });
    return this;
  }

  /**
   * Arrays.asList wraps the array, so the varargs are read when the populator runs.
   */
  public AccountBuilder withPaymentPlans(final PaymentPlan... paymentPlans) {
    return withPaymentPlans(Arrays.asList(paymentPlans));
  }

  /**
   * Finds a single DelinquencyPlan with the given Name, then defers to the entity overload.
   */
  public AccountBuilder withDelinquencyPlan(final String delinquencyPlanString) {
    DelinquencyPlan delinquencyPlan =
        findSingleEntityMatchingProperty(
            DelinquencyPlan.TYPE.get(), DelinquencyPlan.NAME_PROP, delinquencyPlanString);
    return withDelinquencyPlan(delinquencyPlan);
  }

  public AccountBuilder withDelinquencyPlan(final DelinquencyPlan delinquencyPlan) {
    // The handle is checked with getPopulator before removal, so calling this twice does not try
    // to remove the default again.
    if (null != this.getPopulator(_defaultDelinquencyPlanPopulator)) {
      removePopulator(_defaultDelinquencyPlanPopulator);
    }

    addPopulator(new BeanPopulator<Account>() {
      @Override
      public void execute(Account bean) {
        bean.setDelinquencyPlan(delinquencyPlan);
      }
    });
    return this;
  }

  /**
   * The policy is built with nulls allowed and attached through the internal account API when the
   * populator runs.
   */
  public AccountBuilder withPolicies(final PolicyBuilder policyBuilder) {
    addPopulator(new BeanPopulator<Account>() {
      @Override
      public void execute(Account bean) {
        Policy policy = policyBuilder.createWithNullsAllowed();
        InternalMethods.asAccountInternal(bean).addToPolicies(policy);
      }
    });
    return this;
  }
  
  /**
   * Resolves the reference and delegates to the typekey overload.
   */
  public AccountBuilder withSegment(TypeKeyReference<AccountSegment> accountSegment) {
    withSegment(accountSegment.get());
    return this;
  }

  /**
   * Resolves the code with AccountSegment.getTypeKey.
   */
  public AccountBuilder withSegment(String accountSegment) {
    withSegment(AccountSegment.getTypeKey(accountSegment));
    return this;
  }
  
  public AccountBuilder withSegment(AccountSegment accountSegment) {
    set(Account.SEGMENT_PROP.get(), accountSegment);
    return this;
  }
  
  /**
   * Constructor default; the three size helpers differ only in the segment code they look up.
   */
  public AccountBuilder asMediumBusiness() {
    return withSegment(AccountSegment.getTypeKey("mediumbusiness"));
  }
  
  public AccountBuilder asSmallBusiness() {
    return withSegment(AccountSegment.getTypeKey("smallbusiness"));
  }
  
  public AccountBuilder asLargeBusiness() {
    return withSegment(AccountSegment.getTypeKey("largebusiness"));
  }

  /**
   * Records the parent as a plain property value.
   */
  public AccountBuilder withParentAccount(Account account) {
    set(Account.PARENTACCOUNT_PROP.get(), account);
    return this;
  }

  public AccountBuilder withSecurityZone(SecurityZone securityZone) {
    set(Account.SECURITYZONE_PROP.get(), securityZone);
    return this;
  }

  // Account setters

  public AccountBuilder withName(String accountName) {
    set(Account.ACCOUNTNAME_PROP.get(), accountName);
    return this;
  }

  public AccountBuilder withNumber(String accountNumber) {
    set(Account.ACCOUNTNUMBER_PROP.get(), accountNumber);
    return this;
  }

  /**
   * The constructor sets 1; this overrides it.
   */
  public AccountBuilder withInvoiceDayOfMonth(int invoiceDayOfMonth) {
    set(Account.INVOICEDAYOFMONTH_PROP.get(), invoiceDayOfMonth);
    return this;
  }

  /**
   * Overrides the bill-date billing chosen by the constructor.
   */
  public AccountBuilder asDueDateBilling() {
    set(Account.BILLDATEORDUEDATEBILLING_PROP.get(), BillDateOrDueDateBilling.TC_DUEDATEBILLING.get());
    return this;
  }

  public AccountBuilder asBillDateBilling() {
    set(Account.BILLDATEORDUEDATEBILLING_PROP.get(), BillDateOrDueDateBilling.TC_BILLDATEBILLING.get());
    return this;
  }

  /**
   * The three billing-level helpers write the same property, so the last one called wins; the
   * constructor starts at account level.
   */
  public AccountBuilder asPolicyDefaultUnappliedLevelBilling() {
    set(Account.BILLINGLEVEL_PROP.get(), BillingLevel.TC_POLICYDEFAULTUNAPPLIED.get());
    return this;
  }
  
  public AccountBuilder asPolicyDesignatedUnappliedLevelBilling() {
    set(Account.BILLINGLEVEL_PROP.get(), BillingLevel.TC_POLICYDESIGNATEDUNAPPLIED.get());
    return this;
  }

  public AccountBuilder asAccountLevelBilling() {
    set(Account.BILLINGLEVEL_PROP.get(), BillingLevel.TC_ACCOUNT.get());
    return this;
  }

  /**
   * The close date is taken when this method is called, not when the account is created.
   */
  public AccountBuilder asClosed() {
    set(Account.CLOSEDATE_PROP.get(), DateTimeUtil.getNow());
    return this;
  }

  public AccountBuilder asDelinquent() {
    set(Account.DELINQUENCYSTATUS_PROP.get(), DelinquencyStatus.TC_DELINQUENT.get());
    return this;
  }

  /**
   * Responsive is rejected with IllegalArgumentException from Guava's checkArgument; any other
   * method gets a default instrument through withDefaultPaymentInstrument.
   */
  public AccountBuilder withPaymentMethod(PaymentMethod paymentMethod) {
    Preconditions.checkArgument(!PaymentMethod.TC_RESPONSIVE.get().equals(paymentMethod),
        "Responsive is the \"default\" Default PaymentMethod.  There is no need to specify it.");
    withDefaultPaymentInstrument(paymentMethod);
    return this;
  }

  /**
   * Replaces the allocation plan with a builder-default one, even if a plan is already set.
   */
  public AccountBuilder withDistributionUpToAmountOutstanding() {
    // use 'maxint' run this very late, and hence override any previously-added values
    addPopulator(Integer.MAX_VALUE, new BeanPopulator<Account>() {
      @Override
      public void execute(Account bean) {
        bean.setPaymentAllocationPlan(
            new PaymentAllocationPlanBuilder().create(bean.getBundle()));
      }
    });
    return this;
  }

  /**
   * Same late replacement, with the under-contract distribution setting.
   */
  public AccountBuilder withDistributionUpToAmountUnderContract() {
    // use 'maxint' run this very late, and hence override any previously-added values
    addPopulator(Integer.MAX_VALUE, new BeanPopulator<Account>() {
      @Override
      public void execute(Account bean) {
        bean.setPaymentAllocationPlan(
            new PaymentAllocationPlanBuilder()
                .withDistributionUpToAmountUnderContract()
                .create(bean.getBundle()));
      }
    });
    return this;
  }

  /**
   * Same late replacement, with the up-to-next-invoice distribution setting.
   */
  public AccountBuilder withDistributionUpToNextInvoice() {
    // use 'maxint' run this very late, and hence override any previously-added values
    addPopulator(Integer.MAX_VALUE, new BeanPopulator<Account>() {
      @Override
      public void execute(Account bean) {
        bean.setPaymentAllocationPlan(
            new PaymentAllocationPlanBuilder()
                .withDistributionUpToNextInvoice()
                .create(bean.getBundle()));
      }
    });    
    return this;
  }
  
  public AccountBuilder withInvoiceDeliveryType(InvoiceDeliveryMethod method) {
    set(Account.INVOICEDELIVERYTYPE_PROP.get(), method);
    return this;
  }

  /**
   * Looks up the mail delivery typekey by code.
   */
  public AccountBuilder asMailInvoiceDeliveryMethod() {
    withInvoiceDeliveryType(InvoiceDeliveryMethod.getTypeKey("mail"));
    return this;
  }

  /**
   * Adds an already-built AccountContact to the contacts array property.
   */
  public AccountBuilder addContact(AccountContact accountContact) {
      addArrayElement(Account.CONTACTS_PROP.get(), accountContact);
      return this;
  }

  /**
   * Builds an AccountContact for this contact when the populator runs, in the account's bundle,
   * then hands it to the AccountContact overload.
   */
  public AccountBuilder addContact(final Contact contact) {
    addPopulator(new BeanPopulator<Account>() {
      @Override
      public void execute(Account bean) {
        Bundle bundle = bean.getBundle();
        AccountContact accountContact = new AccountContactBuilder()
            .onAccount(bean)
            .withContact(contact)
            .create(bundle);
        addContact(accountContact);
      }
    });
    return this;
  }

  /**
   * The given contact builder is bound to the account before create, so the new contact belongs to
   * it after the existing ones are removed.
   */
  public AccountBuilder addSoleContact(final AccountContactBuilder soleContact) {
    addPopulator(new BeanPopulator<Account>() {
      @Override
      public void execute(Account bean) {
        // remove all existing contacts to make this contact the only one
        for (AccountContact accountContact : bean.getContacts()) {
          bean.removeFromContacts(accountContact);
        }
        soleContact.onAccount(bean);
        AccountContact accountContact = soleContact.create(bean.getBundle());
        addContact(accountContact);
      }
    });
    return this;
  }

  /**
   * The note is added as given when the populator runs.
   */
  public AccountBuilder withNote(final NoteCoreExt note) {
    addPopulator(new BeanPopulator<Account>() {
      @Override
      public void execute(Account bean) {
        bean.addNote(note);
      }
    });
    return this;
  }

  /**
   * Uses a fixed placeholder token for the card.
   */
  public AccountBuilder asCreditCard() {
    return asCreditCard("123456");
  }

  /**
   * The instrument builder is configured once; the populator then creates the instrument in the
   * account's bundle, adds it to the owned instruments and makes it the default.
   */
  public AccountBuilder asCreditCard(String creditCardNumber) {
    final PaymentInstrumentBuilder builder =
        new PaymentInstrumentBuilder()
            .withPaymentMethod(PaymentMethod.TC_CREDITCARD.get())
            .withToken(creditCardNumber);
    addPopulator(new BeanPopulator<Account>() {
      @Override
      public void execute(Account bean) {
        PaymentInstrument paymentInstrument = builder.create(bean.getBundle());
        InternalMethods.asAccountInternal(bean).addToOwnedPaymentInstruments(paymentInstrument);
        bean.setDefaultPaymentInstrument(paymentInstrument);
      }
    });
    return this;
  }

  /**
   * Records the policy-level payment option as a property value.
   */
  public AccountBuilder withPolicyLevelPaymentOption(PolicyLevelPaymentOption option) {
    set(Account.POLICYLEVELPAYMENTOPTION_PROP.get(), option);
    return this;
  }

  public AccountBuilder withOrganizationType(String organizationType) {
    set(Account.ORGANIZATIONTYPE_PROP.get(), organizationType);
    return this;
  }

  public AccountBuilder withFEIN(String fein) {
    set(Account.FEIN_PROP.get(), fein);
    return this;
  }

  public AccountBuilder withCreateTime(Date date) {
    set(Account.CREATETIME_PROP.get(), date);
    return this;
  }

  /**
   * The policy is created with nulls allowed and its result is not stored; it is tied to the
   * account only through onAccount.
   */
  public AccountBuilder withDefaultPolicy() {
    addPopulator(new BeanPopulator<Account>() {
      @Override
      public void execute(Account account) {
        new IssuanceBuilder()
            .withCurrency(account.getCurrency())
            .onAccount(account)
            .createWithNullsAllowed();
      }
    });
    return this;
  }

  /**
   * Used by the list-bill helpers to switch the account type.
   */
  public AccountBuilder withAccountType(AccountType accountType) {
    set(Account.ACCOUNTTYPE_PROP.get(), accountType);
    return this;
  }

  /**
   * Creates one designated unapplied fund with the given description when the account is
   * populated.
   */
  public AccountBuilder withDesignatedUnappliedFunds(final String description) {
    addPopulator(new BeanPopulator<Account>() {
      @Override
      public void execute(Account bean) {
        bean.createDesignatedUnappliedFund(description);
      }
    });
    return this;
  }
  
  public AccountBuilder withServiceTier(CustomerServiceTier serviceTier) {
    set(Account.SERVICETIER_PROP.get(), serviceTier);
    return this;
  }

  /**
   * Set as a property value, unlike the late populators that replace the plan.
   */
  public AccountBuilder withPaymentAllocationPlan(PaymentAllocationPlan paymentAllocationPlan) {
    set(Account.PAYMENTALLOCATIONPLAN_PROP.get(), paymentAllocationPlan);
    return this;
  }

  // Builder Helpers

  private AccountBuilder withDefaultInsured() {
    addPopulator(new BeanPopulator<Account>() {
      @Override
      public void execute(Account bean) {
        Person insuredPerson = new PersonBuilder().withFirstName("test").withLastName("test").create(bean.getBundle());
        new AccountContactBuilder().onAccount(bean).asPrimaryPayer().withContact(insuredPerson).create(bean.getBundle());
      }
    });
    return this;
  }

  /**
   * Builds a billing plan in the account's currency and bundle with 7-day due intervals, a 14-day
   * disbursement delay and a review threshold of 100. The draft, change-deadline and request
   * intervals are zero. A unique key suffix keeps the name distinct for each plan created.
   */
  private BillingPlan createBillingPlan(Account account) {
    return new BillingPlanBuilder()
            .withCurrency(account.getCurrency())
            .withName("Test Billing Plan Weekly " + UniqueKeyGenerator.get().nextKey())
            .withPaymentDueInterval(WEEK_IN_DAYS_AS_INTEGER)
            .withNonResponsivePaymentDueInterval(WEEK_IN_DAYS_AS_INTEGER)
            .withEffectiveDate(today())
            .withReviewDisbursementOver(MonetaryAmountsInternal.create("100", account.getCurrency()))
            .withDelayDisbursementProcessingDays(TWO_WEEKS)
            .withAggregation(AggregationType.TC_CHARGES.get())
            .withDraftInterval(0)
            .withChangeDeadlineInterval(0)
            .withRequestInterval(0)
            .create(account.getBundle());
  }

  /**
   * Three plan reasons are attached: past due and not taken use default events, while failure to
   * report has only its workflow. The plan targets all policies in the account, with a late fee of
   * 100 and a reinstatement fee of 200 in the account currency.
   */
  private DelinquencyPlan createDelinquencyPlan(Account account) {
    DelinquencyPlanReasonBuilder pastDueReason =
            new DelinquencyPlanReasonBuilder()
                    .forReason(DelinquencyReason.TC_PASTDUE.get())
                    .withWorkflow(Workflow.getTypeKey("StdDelinquency"))
                    .withDefaultEvents();
    DelinquencyPlanReasonBuilder failureToReportReason =
            new DelinquencyPlanReasonBuilder()
                    .forReason(DelinquencyReason.TC_FAILURETOREPORT.get())
                    .withWorkflow(Workflow.getTypeKey("SimpleDelinquency"));
    DelinquencyPlanReasonBuilder notTakenReason =
            new DelinquencyPlanReasonBuilder()
                    .forReason(DelinquencyReason.getTypeKey("NotTaken"))
                    .withWorkflow(Workflow.getTypeKey("CancelImmediately"))
                    .withDefaultEvents();
    return new DelinquencyPlanBuilder()
            .withCurrency(account.getCurrency())
            .withName("Test Standard Delinquency Plan " + UniqueKeyGenerator.get().nextKey())
            .withCancellationTarget(CancellationTarget.TC_ALLPOLICIESINACCOUNT.get())
            .withEffectiveDate(today())
            .withLateFeeAmount(MonetaryAmountsInternal.create("100", account.getCurrency()))
            .withReinstatementFeeAmount(MonetaryAmountsInternal.create("200", account.getCurrency()))
            .withPlanReason(pastDueReason)
            .withPlanReason(failureToReportReason)
            .withPlanReason(notTakenReason)
            .create(account.getBundle());
  }

  /**
   * Resolves the cached reference and delegates to the DayOfWeek overload.
   */
  public AccountBuilder withInvoiceDayOfWeek(TypeKeyReference<DayOfWeek> dayOfWeekCache) {
    return withInvoiceDayOfWeek(dayOfWeekCache.get());
  }

  public AccountBuilder withInvoiceDayOfWeek(DayOfWeek dayOfWeek) {
    set(Account.INVOICEDAYOFWEEK_PROP.get(), dayOfWeek);
    return this;
  }

  /**
   * Converts to midnight on the given date, then to a Date through the DateTime overload.
   */
  public AccountBuilder withEveryOtherWeekInvoiceAnchorDate(int year, int month, int day) {
    return withEveryOtherWeekInvoiceAnchorDate(Dates.atMidnight(year, month, day));
  }

  public AccountBuilder withEveryOtherWeekInvoiceAnchorDate(DateTime dateTime) {
    return withEveryOtherWeekInvoiceAnchorDate(dateTime.toDate());
  }

  public AccountBuilder withEveryOtherWeekInvoiceAnchorDate(Date date) {
    set(Account.EVERYOTHERWEEKINVOICEANCHORDATE_PROP.get(), date);
    return this;
  }

  /**
   * The constructor sets days 1 and 15; both days are written together.
   */
  public AccountBuilder withTwicePerMonthInvoiceDaysOfMonth(int firstDayOfMonth,
                                                                   int secondDayOfMonth) {
    set(Account.FIRSTTWICEPERMONTHINVOICEDAYOFMONTH_PROP.get(), firstDayOfMonth);
    set(Account.SECONDTWICEPERMONTHINVOICEDAYOFMONTH_PROP.get(), secondDayOfMonth);
    return this;
  }

  /**
   * The instrument is resolved from the method in the account's bundle. Only mutable instruments
   * are added to the account's owned list, but every resolved instrument becomes the default.
   */
  public AccountBuilder withDefaultPaymentInstrument(final PaymentMethod paymentMethod) {
    addPopulator(new BeanPopulator<Account>() {
        @Override
        public void execute(Account bean) {
            PaymentInstrument paymentInstrument = PaymentInstrumentBuilder.forPaymentMethod(paymentMethod, bean.getBundle());
            if (!paymentInstrument.isImmutable()) {
              // immutable payment instruments do not need to be added
              InternalMethods.asAccountInternal(bean).addToOwnedPaymentInstruments(paymentInstrument);
            }
            bean.setDefaultPaymentInstrument(paymentInstrument);
          }
        });
    return this;
  }

  /**
   * The Responsive check runs immediately, while the builder is being configured, not when the
   * account is created.
   */
  public AccountBuilder withDefaultPaymentInstrument(final PaymentInstrument paymentInstrument) {
    Preconditions.checkArgument(!PaymentMethod.TC_RESPONSIVE.get().equals(paymentInstrument.getPaymentMethod()),
        "Responsive is the \"default\" Default PaymentMethod.  There is no need to specify it.");

    addPopulator(new BeanPopulator<Account>() {
      @Override
      public void execute(Account bean) {
        if (!paymentInstrument.isImmutable()) {
          // immutable payment instruments do not need to be added
          InternalMethods.asAccountInternal(bean).addToOwnedPaymentInstruments(paymentInstrument);
        }
        bean.setDefaultPaymentInstrument(paymentInstrument);
      }
    });
    return this;
  }

  /**
   * The property is looked up by name in the account type's info at runtime, not through a
   * generated constant.
   */
  public AccountBuilder withNameKanji(String accountNameKanji) {
    IPropertyInfo accountNameKanjiProp = getValueType().getTypeInfo().getProperty("AccountNameKanji");
    set(accountNameKanjiProp, accountNameKanji);
    return this;
  }
}
