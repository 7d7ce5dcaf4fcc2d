/*
 * Configures Producer entities through a fluent builder in which every with-method returns the
 * builder, either setting a property value directly or registering a BeanPopulator callback that
 * runs against the Producer bean at creation time. Populators registered under a property key
 * (contacts, producer codes, agency bill plan) can be looked up and replaced, and calls on the
 * same key log a warning. Unkeyed populators accumulate, and some are registered with a numeric
 * priority: 0 for payment-schedule settings, Integer.MAX_VALUE for contacts. Related entities such
 * as producer codes, commission plans, agency bill plans and payment instruments are built inside
 * the populators, in the producer's bundle and currency.
 */
package gw.api.databuilder;

import com.google.common.base.Preconditions;
import com.elnovio.bc.domain.producer.impl.ProducerCodeImpl;
import com.elnovio.bc.system.internal.InternalMethods;
import com.elnovio.bc.util.BCDateTimeUtil;
import com.elnovio.pl.system.database.impl.QueryImpl;
import com.elnovio.pl.system.util.CurrencyUtilInternal;
import com.elnovio.testharness.databuilder.populator.EntityPropertyPopulator;

import gw.api.database.IQueryBeanResult;
import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.ReportingGroup;
import gw.bc.commission.entity.CommissionPlan;
import gw.bc.community.entity.UserCoreExt;
import gw.bc.payment.entity.PaymentInstrument;
import gw.bc.payment.typekey.PaymentMethod;
import gw.bc.producer.agencybill.entity.AgencyBillPlan;
import gw.bc.producer.entity.Producer;
import gw.bc.producer.entity.ProducerCode;
import gw.bc.producer.entity.ProducerContact;
import gw.bc.producer.entity.ProducerPaymentRecurrable;
import gw.bc.producer.typekey.ProducerRole;
import gw.bc.producer.typekey.ProducerTier;
import gw.bc.system.typekey.DayOfMonthLogic;
import gw.bc.system.typekey.Periodicity;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.reflect.IPropertyInfo;
import gw.pl.contact.entity.Company;
import gw.pl.contact.entity.Contact;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.security.entity.SecurityZone;
import gw.rules.ExecutionSession;

import java.util.Date;

import org.slf4j.Logger;

public class ProducerBuilder extends InCurrencySiloBuilder<Producer,ProducerBuilder> {
  /**
   * Obtained once per class load and used only to warn when a producer-code populator already
   * exists for the property.
   */
  private static final Logger LOGGER = ExecutionSession.getContextualLogger();

  /**
   * Defaults applied before any caller configuration: tier "Gold", a random two-word name,
   * negative amounts suspended, and monthly payment on day 1. Later with-calls on the same
   * property overwrite these values.
   */
  public ProducerBuilder() {
    super(Producer.TYPE.get());
    withTier(ProducerTier.getTypeKey("Gold"));
    withName(BCDataBuilder.createRandomWordPair());
    withNegativeAmountsUnapplied();
    // by default, pay monthly on the first of the month
    int firstOfTheMonth = 1;
    withRecurringProducerPayment(Periodicity.TC_MONTHLY, firstOfTheMonth);
  }

  /**
   * Unlike the public constructor, this one applies none of the default tier, name,
   * negative-amount or payment-schedule settings; subclasses get only the entity type.
   */
  protected ProducerBuilder(final IEntityType type) {
    super(type);
  }

  public ProducerBuilder withName(final String producerName) {
    set(Producer.NAME_PROP.get(), producerName);
    return this;
  }

  public ProducerBuilder withSecurityZone(final SecurityZone securityZone) {
    set(Producer.SECURITYZONE_PROP.get(), securityZone);
    return this;
  }

  /**
   * Creates and saves the Company right away, when this method is called, and defers only the
   * contact link to creation time via withContact(ProducerContactBuilder).
   */
  public ProducerBuilder withPrimaryProducerCompanyContact(final String contactName) {
    final Company company = new CompanyBuilder().withName(contactName).create();
    final ProducerContactBuilder producerContactBuilder = new ProducerContactBuilder().withContact(company).asPrimary();
    return withContact(producerContactBuilder);
  }

  /**
   * Create a @newProducerContact.  The producer contact replaces any other producer contacts that
   * have the same role as this @newProducerContact.
   * 
   * If you are adding multiple disparate producer contacts, be sure to call withContact()
   * at the end so that the new @newProducerContact doesn't inadvertently replace something
   * that was just added to this producer.
   */
  public ProducerBuilder withContact(final ProducerContact newProducerContact) {
    // Registered without a property key, so each call adds another populator rather than replacing
    // one.
    addPopulator(Integer.MAX_VALUE, new BeanPopulator<Producer>() {
      public void execute(final Producer bean) { 
        ProducerContact[] producerContacts = bean.getContacts();
        // Only the first role of the new contact decides which existing contacts are removed; a
        // contact with an empty roles array throws ArrayIndexOutOfBoundsException here.
        ProducerRole producerRoleToRemove = newProducerContact.getRoles()[0].getRole();
        for (ProducerContact producerContact : producerContacts) {
          // An existing contact is removed if it holds the role at all, even when it also holds
          // other roles, so one call can drop a contact carrying several roles.
          if (InternalMethods.asProducerContactInternal(producerContact).getRole(producerRoleToRemove) != null) {
            bean.removeFromContacts(producerContact);
          }
        }
        bean.addToContacts(newProducerContact);
      }
    });
    return this;
  }

  public ProducerBuilder withContact(final ProducerContactBuilder producerContactBuilder) {
    final IEntityPropertyInfo property = Producer.CONTACTS_PROP.get();
    // A single EntityPropertyPopulator for the contacts property is shared by all calls: the first
    // call creates and registers it, and later calls reuse it. A different populator type already
    // registered under this key would fail this cast with ClassCastException.
    EntityPropertyPopulator populator = (EntityPropertyPopulator) getPopulator(property);
    if (populator == null){
       populator = new EntityPropertyPopulator(property, null);
       addPopulator(property, Integer.MAX_VALUE, (BeanPopulator)populator);
    }
    // Copied into a final local so the anonymous populator below can capture the shared instance.
    final EntityPropertyPopulator passedPopulator = populator;
    addPopulator(new BeanPopulator<Producer>() {
      public void execute(final Producer bean) {
        // Links the contact builder to the bean before building, so the contact is created already
        // pointing at its producer.
        producerContactBuilder.onProducer(bean);
        ProducerContact producerContact = producerContactBuilder.createWithNullsAllowed();
        bean.addToContacts(producerContact);
        // Besides adding the contact to the bean, records it in the shared contacts populator as
        // one of that property's array elements.
        passedPopulator.addArrayElement(producerContact);
      }
    });
    return this;
  }

  public ProducerBuilder withSuspendNegativeAmounts(final Boolean suspend) {
    set(Producer.SUSPENDNEGATIVEAMOUNTS_PROP.get(), suspend);
    return this;
  }

  public ProducerBuilder withNegativeAmountsUnapplied() {
    return withSuspendNegativeAmounts(Boolean.TRUE);
  }

  public ProducerBuilder withNegativeAmountsNotUnapplied() {
    return withSuspendNegativeAmounts(Boolean.FALSE);
  }

  public ProducerBuilder withTier(final ProducerTier tier) {
    set(Producer.TIER_PROP.get(), tier);
    return this;
  }

  public ProducerBuilder withProducerTier(final String tierTypeKeyCode) {
    return withTier(ProducerTier.getTypeKey(tierTypeKeyCode));
  }

  public ProducerBuilder withPaymentMethod(final PaymentMethod paymentMethod) {
    // Guava's checkArgument throws IllegalArgumentException when the method is RESPONSIVE, so only
    // non-responsive methods create a default payment instrument.
    Preconditions.checkArgument(!PaymentMethod.TC_RESPONSIVE.get().equals(paymentMethod), "Responsive is the \"default\" Default PaymentMethod.  There is no need to specify it.");
    withDefaultPaymentInstrument(paymentMethod);
    return this;
  }

  public ProducerBuilder withPaymentMethod(final TypeKeyReference<PaymentMethod> paymentMethodCache) {
    withPaymentMethod(paymentMethodCache.get());
    return this;
  }

  public ProducerBuilder withProducerCode(final ProducerCodeBuilder producerCodeBuilder) {
    // The replacement is only logged; the new populator is registered under the same property key
    // regardless.
    if (getPopulator(Producer.PRODUCERCODES_PROP.get()) != null) {
      LOGGER.warn("Previously-configured ProducerCode Populator will be replaced.");
    }
    addPopulator(Producer.PRODUCERCODES_PROP.get(), new BeanPopulator<Producer>() {
      public void execute(final Producer bean) {
        // The code is built with nulls allowed, then linked in both directions: added to the
        // producer's code array and given the producer as its owner.
        ProducerCode producerCode = producerCodeBuilder.createWithNullsAllowed();
        bean.addToProducerCodes(producerCode);
        ((ProducerCodeImpl) producerCode).setProducer(bean);
      }
    });
    return this;
  }

  public ProducerBuilder withProducerCode(final ProducerCode ... producerCodes) {
    if (getPopulator(Producer.PRODUCERCODES_PROP.get()) != null) {
      LOGGER.warn("Previously-configured ProducerCode Populator will be replaced with new ProducerCodes.");
    }
    // An empty argument list adds no codes but still logs the warning if a populator already
    // exists.
    for (ProducerCode producerCode : producerCodes) {
      addArrayElement(Producer.PRODUCERCODES_PROP.get(), producerCode);
    }
    return this;
  }

  public ProducerBuilder withSomeProducerCodeAndCommissionPlan(final CommissionPlan commissionPlan) {
    // UniqueKeyGenerator supplies the suffix, so repeated calls yield distinct codes such as
    // "ProducerCode-" followed by each new key.
    String randomProducerCode = "ProducerCode-" + UniqueKeyGenerator.get().nextKey();
    return withProducerCodeHavingCommissionPlan(randomProducerCode, commissionPlan);
  }

  public ProducerBuilder withProducerCode(final ProducerCodeBuilder ... producerCodeBuilders) {
    if (getPopulator(Producer.PRODUCERCODES_PROP.get()) != null) {
      LOGGER.warn("Previously-configured ProducerCode Populator will be replaced with new ProducerCodeBuilders.");
    }
    addPopulator(Producer.PRODUCERCODES_PROP.get(), new BeanPopulator<Producer>() {
      public void execute(final Producer bean) {
        // Every builder in the array is built in order, and each resulting code is linked both
        // ways just like the single-builder overload.
        for (ProducerCodeBuilder producerCodeBuilder : producerCodeBuilders) {
          ProducerCode producerCode = producerCodeBuilder.createWithNullsAllowed();
          bean.addToProducerCodes(producerCode);
          ((ProducerCodeImpl) producerCode).setProducer(bean);
        }

      }
    });
    return this;
  }

  public ProducerBuilder withProducerCodeHavingCommissionPlan(final String producerCodeKey, final CommissionPlan commissionPlan) {
      // Not keyed by property, so each call adds one more producer code rather than replacing
      // earlier ones, and none of the producer-code warnings apply.
      addPopulator(new BeanPopulator<Producer>() {
        public void execute(final Producer bean) {
          // Code, currency, plan and owning producer are all set at creation time and the code is
          // created in the producer's bundle, so it shares that bundle's commit.
          new ProducerCodeBuilder().onProducer(bean).withCurrency(bean.getCurrency()).withCode(producerCodeKey).withCommissionPlan(commissionPlan).create(bean.getBundle());
        }
      });
    return this;
  }

  public ProducerBuilder withCommissionPlan(final CommissionPlan commissionPlan) {
    return withProducerCodeHavingCommissionPlan("PC-" + UniqueKeyGenerator.get().nextKey(), commissionPlan);
  }

  public ProducerBuilder withMultipleProducerCodes(final String[] producerCodeKeys) {
    addPopulator(new BeanPopulator<Producer>() {
      public void execute(final Producer bean) {
        // One commission plan is created and committed per populator run and shared by all the
        // codes: 20% primary rate on premium items, allowed on every tier, in the producer's
        // currency.
        CommissionPlan commissionPlan = new CommissionPlanBuilder().withCurrency(bean.getCurrency()).withPremiumCommissionableItem().withPrimaryRate(BCTestConstants.PERCENT_20).allowOnAllTiers().createAndCommit();
        ProducerCode[] producerCodes = new ProducerCode[producerCodeKeys.length];
        for (int i = 0; i < producerCodeKeys.length; i++) {
          producerCodes[i] = new ProducerCodeBuilder().onProducer(bean).withCurrency(bean.getCurrency()).withCode(producerCodeKeys[i]).withCommissionPlan(commissionPlan).createWithNullsAllowed();
        }
        // The built codes are passed to this same builder's withProducerCode(ProducerCode...)
        // overload, which adds them as array elements of the producer-code property.
        withProducerCode(producerCodes);
      }
    });
    return this;
  }

  public ProducerBuilder withProducerCodeHavingCommissionPlan(final String producerCodeKey, final String commissionPlanName) {
    // The plan lookup by name happens immediately when this method is called, not when the
    // producer is later created.
    final CommissionPlan commissionPlan = findSingleEntityMatchingProperty(CommissionPlan.TYPE.get(), CommissionPlan.NAME_PROP, commissionPlanName);
    return withProducerCodeHavingCommissionPlan(producerCodeKey, commissionPlan);
  }
  
  public ProducerBuilder withProducerCodeHavingDefaultCommissionPlan(final String producerCodeKey) {
    addPopulator(new BeanPopulator<Producer>() {
      public void execute(final Producer bean) {
          // The plan is chosen per bean at creation time, because the choice depends on the
          // producer's currency.
          final CommissionPlan commissionPlan = getDefaultCommissionPlan(bean);
          new ProducerCodeBuilder().onProducer(bean).withCurrency(bean.getCurrency()).withCode(producerCodeKey).withCommissionPlan(commissionPlan).create(bean.getBundle());
      }
    });
    return this;
  }
  
  private CommissionPlan getDefaultCommissionPlan(Producer producer) {
    CommissionPlan commissionPlan;
    // Only producers in the builder's default currency may reuse an existing plan; for any other
    // currency a fresh plan is always created in that currency.
    if (CurrencyUtilInternal.areCurrenciesEqual(producer.getCurrency(), getDefaultBuilderCurrency())) {
      commissionPlan = findCommissionPlanNamed("Standard Commission Plan"); 
      if (commissionPlan == null) {
        //if no plan exists with the given name we just add the first we find
        commissionPlan = producer.getBundle().add(findFirstCommissionPlan());
        if (commissionPlan == null) {
          //if still no plan exists then we just create one using default values
          commissionPlan = new CommissionPlanBuilder().withCurrency(producer.getCurrency()).create(producer.getBundle());
        }
      }
    } else {
      commissionPlan = new CommissionPlanBuilder().withCurrency(producer.getCurrency()).create(producer.getBundle());
    }
    return commissionPlan;
  }
  
  private CommissionPlan findFirstCommissionPlan() {
    // An unfiltered query over all commission plans; getFirstResult returns whichever plan comes
    // first.
    final QueryImpl query = new QueryImpl(CommissionPlan.TYPE.get());
    final IQueryBeanResult<CommissionPlan> queryProcessor = query.getProcessor();
    return queryProcessor.getFirstResult();
  }
  
  private CommissionPlan findCommissionPlanNamed(String commissionPlanName) {
    return findAtMostOneEntityMatchingProperty(CommissionPlan.TYPE.get(), CommissionPlan.NAME_PROP, commissionPlanName);
  }

  public ProducerBuilder withDefaultProducerCodeAndCommissionPlan() {
    String randomProducerCode = "ProducerCode-" + UniqueKeyGenerator.get().nextKey();
    return withProducerCodeHavingDefaultCommissionPlan(randomProducerCode);
  }

  /**
   * Creates the AgencyBillPlan in the producer's bundle
   */
  public ProducerBuilder withAgencyBillPlan(final AgencyBillPlanBuilder agencyBillPlanBuilder) {
    addPopulator(new BeanPopulator<Producer>() {
      @Override
      public void execute(final Producer bean) {
        bean.setAgencyBillPlan(agencyBillPlanBuilder.create(bean.getBundle()));
      }
    });
    return this;
  }

  public ProducerBuilder withDefaultAgencyBillPlan() {
    // Keyed on the agency-bill-plan property, so a second call replaces this populator instead of
    // adding another one.
    addPopulator(Producer.AGENCYBILLPLAN_PROP.get(), new BeanPopulator<Producer>() {
      @Override
      public void execute(Producer producer) {
        // Cycle closes on exactly the 15th of the month, payment is due 45 days later, and the
        // plan uses the producer's currency and bundle.
        AgencyBillPlan agencyBillPlan = new AgencyBillPlanBuilder().withCurrency(producer.getCurrency()).
                withCycleCloseDayOfMonthLogic(DayOfMonthLogic.TC_EXACT.get()).
                withCycleCloseDayOfMonth(15).
                withPaymentTermsInDays(45).
                create(producer.getBundle());
        producer.setAgencyBillPlan(agencyBillPlan);
      }
    });
    return this;
  }

  public ProducerBuilder withAgencyBillPlan(final AgencyBillPlan agencyBillPlan) {
    addPopulator(new BeanPopulator<Producer>() {
      @Override
      public void execute(final Producer bean) {
        bean.setAgencyBillPlan(agencyBillPlan);
      }
    });
    return this;
  }

  /**
   * Resolves the plan by name right away, when this method is called, then stores that plan
   * instance for assignment at creation time.
   */
  public ProducerBuilder withAgencyBillPlan(final String agencyBillPlanName) {
    final AgencyBillPlan agencyBillPlan = findSingleEntityMatchingProperty(AgencyBillPlan.TYPE.get(), AgencyBillPlan.NAME_PROP, agencyBillPlanName);
    return withAgencyBillPlan(agencyBillPlan);
  }

  public ProducerBuilder withRecurringProducerPayment(final TypeKeyReference<Periodicity> periodicity, final int dayOfMonth) {
      return withRecurringProducerPayment(periodicity.get(), dayOfMonth);
  }

  public ProducerBuilder withRecurringProducerPayment(final Periodicity periodicity, final int dayOfMonth) {
    // Changes the producer's existing payment recurrable in place rather than creating a new one.
    // The constructor's default also goes through here, so a later call adds a second priority-0
    // populator writing the same fields.
    addPopulator(0, new BeanPopulator<Producer>() {
      public void execute(final Producer bean) {
        bean.getProducerPaymentRecurrable().setPeriodicity(periodicity);
        bean.getProducerPaymentRecurrable().setDayOfMonth(dayOfMonth);
      }
    });
    return this;
  }

  public ProducerBuilder withNextDate(final Date nextDate) {
    // Writes the same recurrable fields as withRecurringProducerPayment at the same priority 0, so
    // the final periodicity and day of month come from whichever populator runs last.
    addPopulator(0, new BeanPopulator<Producer>() {
      public void execute(final Producer bean) {
        // The payment day comes from the given date, e.g. a nextDate on the 20th yields dayOfMonth
        // 20 with monthly periodicity.
        int dayOfMonth = BCDateTimeUtil.getDayOfMonth(nextDate);
        ProducerPaymentRecurrable recurrable = bean.getProducerPaymentRecurrable();
        recurrable.setNextDate(nextDate);
        recurrable.setPeriodicity(Periodicity.TC_MONTHLY.get());
        recurrable.setDayOfMonth(dayOfMonth);
      }
    });
    return this;
  }
  
  public ProducerBuilder withReportingGroup(final ReportingGroup reportingGroup) {
    addPopulator(new BeanPopulator<Producer>() {
      public void execute(final Producer bean) {
        bean.setReportingGroup(reportingGroup);
      }
    });
    return this;
  }
  
  /**
   * Creates a new Reporting Group and adds it to the target producer instance.
   */
  public ProducerBuilder withReportingGroup(final ReportingGroupBuilder reportingGroupBuilder) {
    addPopulator(new BeanPopulator<Producer>() {
      public void execute(final Producer bean) {
        // The reporting group is built in the producer's bundle at creation time, so each created
        // producer gets its own group.
        bean.setReportingGroup(reportingGroupBuilder.create(bean.getBundle()));
      }
    });
    return this;
  }

  public ProducerBuilder withContact(final Contact contact) {
    addPopulator(new BeanPopulator<Producer>() {
      public void execute(final Producer bean) {
        // Unlike the two other withContact overloads, this one neither removes existing contacts
        // nor records the contact in the contacts-property populator.
        bean.addToContacts(contact);
      }
    });
    return this;
  }

  public ProducerBuilder withAccountRep(final UserCoreExt user) {
    set(Producer.ACCOUNTREP_PROP.get(), user);
    return this;
  }

  /**
   * Associate a DefaultPaymentInstrument with the PaymentMethod to the Producer
   * @param paymentMethod the paymentMethod of the Default Payment Instrument
   * @return ProducerBuilder
   */
  public ProducerBuilder withDefaultPaymentInstrument(final PaymentMethod paymentMethod) {
    addPopulator(new BeanPopulator<Producer>() {
      public void execute(final Producer bean) {
        // The instrument is obtained for this method within the producer's bundle at creation
        // time.
        PaymentInstrument paymentInstrument = PaymentInstrumentBuilder.forPaymentMethod(paymentMethod, bean.getBundle());
        // Only a mutable instrument gets the producer as its owner; an immutable one is set as the
        // default without any change to it.
        if (!paymentInstrument.isImmutable()) {
          paymentInstrument.setProducer(bean);
        }
        bean.setDefaultPaymentInstrument(paymentInstrument);
      }
    });
    return this;
  }

  /**
   * Associate the given DefaultPaymentInstrument with the Producer
   * @param paymentInstrument the Default Payment Instrument
   * @return ProducerBuilder
   */
  public ProducerBuilder withDefaultPaymentInstrument(final PaymentInstrument paymentInstrument) {
    addPopulator(new BeanPopulator<Producer>() {
      public void execute(final Producer bean) {
        // The same immutability rule applies to a caller-supplied instrument: it is linked to the
        // producer only if it can be changed.
        if (!paymentInstrument.isImmutable()) {
          paymentInstrument.setProducer(bean);
        }
        bean.setDefaultPaymentInstrument(paymentInstrument);
      }
    });
    return this;
  }

  /**
   * Set NameKanji for the producer
   * @param producerNameKanji the producer name kanji
   * @return ProducerBuilder
   */
  public ProducerBuilder withNameKanji(final String producerNameKanji) {    
    // The property is looked up by its string name on the entity's type info, at call time rather
    // than through a generated property constant.
    IPropertyInfo producerNameKanjiProp = getValueType().getTypeInfo().getProperty("NameKanji");    
    set(producerNameKanjiProp, producerNameKanji);
    return this;
  }
}
