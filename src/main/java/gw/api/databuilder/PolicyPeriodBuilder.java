/*
 * Builds a PolicyPeriod entity for tests, with its policy, account, plans, contacts, producer
 * codes and an issuance billing instruction. Simple properties are recorded with set, and anything
 * that needs the bean's currency or bundle is deferred into a BeanPopulator that runs when the
 * bean is created. Charge builders and producer codes collect in two builder fields, sometimes
 * while other populators are running. The constructor registers a final issuance populator with
 * the largest order value, and it reads those fields, applies any invoicing overrides, then
 * creates and executes an Issuance for the period. Builder instances keep this mutable state, so
 * each one is meant to build one period.
 */
package gw.api.databuilder;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.elnovio.bc.domain.account.impl.PolicyImpl;
import com.elnovio.bc.domain.delinquency.impl.PolicyDlnqProcessImpl;
import com.elnovio.bc.system.internal.InternalMethods;
import com.elnovio.bc.util.BCEntities;
import com.elnovio.bc.util.Dates;
import com.elnovio.pl.system.util.DateTimeUtil;

import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.databuilder.populator.BeanPopulator;
import gw.api.domain.accounting.ChargePatternKey;
import gw.api.web.invoice.InvoicingOverrider;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.Policy;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.account.entity.PolicyPeriodContact;
import gw.bc.account.entity.ProducerCodeRoleEntry;
import gw.bc.account.typekey.ConfirmationNotificationState;
import gw.bc.account.typekey.LOBCode;
import gw.bc.account.typekey.PolicyClosureStatus;
import gw.bc.account.typekey.PolicyPeriodBillingMethod;
import gw.bc.account.typekey.PolicyPeriodRole;
import gw.bc.account.typekey.PolicyRole;
import gw.bc.accounting.billinginstruction.entity.Issuance;
import gw.bc.accounting.config.entity.ChargePattern;
import gw.bc.commission.typekey.PayableCriteria;
import gw.bc.delinquency.entity.DelinquencyPlan;
import gw.bc.delinquency.entity.PolicyDlnqProcess;
import gw.bc.delinquency.typekey.DelinquencyReason;
import gw.bc.invoice.entity.InvoiceStream;
import gw.bc.invoice.entity.PaymentPlan;
import gw.bc.invoice.entity.ReturnPremiumPlan;
import gw.bc.plan.entity.Plan;
import gw.bc.producer.entity.Producer;
import gw.bc.producer.entity.ProducerCode;
import gw.lang.PublishInGosu;
import gw.pl.contact.entity.Company;
import gw.pl.contact.entity.Contact;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.security.entity.SecurityZone;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import org.joda.time.DateTime;

@PublishInGosu
public class PolicyPeriodBuilder extends InCurrencySiloBuilder<PolicyPeriod, PolicyPeriodBuilder> {
  /**
   * Producer code per policy role, copied into the issuance as role entries. Keys are unique, so a
   * later call for the same role replaces the earlier code, and as a HashMap it gives no fixed
   * role order.
   */
  private Map<PolicyRole, ProducerCode> _producerCodesMap = Maps.newHashMap();
  /**
   * Charge builders gathered from every issuedWith… call and from some populators. Each one
   * becomes a charge on the issuance, and a builder added twice yields two charges.
   */
  private Collection<ChargeBuilder> _chargeBuilders = Lists.newArrayList();
  /**
   * Stays null until an overriding payer account or invoice stream is requested. The issuance
   * populator applies it to the period only when it is non-null.
   */
  private InvoicingOverrider _invoicingOverrider;
  /**
   * Order value for the issuance populator; being the largest int, no other populator can be
   * registered after it.
   */
  private static final int RUN_LAST = Integer.MAX_VALUE;
  /**
   * Cleared only by withNoIssuance; when false, the collected charges and producer codes are never
   * used.
   */
  private boolean _makeIssuance = true;

  public PolicyPeriodBuilder() {
    super(PolicyPeriod.TYPE.get());
    // A default return premium plan is added only when no active ReturnPremiumPlan exists yet;
    // otherwise the period's plan is left to later builder calls or to the entity.
    Plan existingPlan = ReturnPremiumPlan.finder.findFirstActivePlanByPlanOrder(ReturnPremiumPlan.TYPE.get());
    if (existingPlan == null) {
      withDefaultReturnPremiumPlan();
    }
    // Defaults: a random "PP-" policy number, bound today, a default payment plan, a one-year term
    // starting today, open status and the PersonalAuto line. Any of these can be overridden by
    // later calls on the builder.
    withPolicyNumber("PP-" + BCDataBuilder.createRandomWordPair()).
        withBoundDateToday().
        withDefaultPaymentPlan().
        withOneYearPeriodStartingToday().
        asOpenStatus().
        withProductPersonalAuto();
    // Registered with Integer.MAX_VALUE as its order so that it runs after the other populators.
    // Several populators only add to _chargeBuilders or _producerCodesMap while they execute,
    // and the issuance reads both, so anything they add after the issuance is built would be lost.
    addPopulator(RUN_LAST, createIssuancePopulator());
  }

  /**
   * List-bill shortcut: the given account becomes the overriding payer and the given stream the
   * overriding invoice stream. Both go into the same lazily created InvoicingOverrider, and the
   * payment plan is recorded in the usual way.
   */
  public PolicyPeriodBuilder withListBillAccount(Account account, PaymentPlan paymentPlan, InvoiceStream invoiceStream) {
    return this.asListBill().withOverridingPayerAccount(account).withPaymentPlan(paymentPlan).withOverridingInvoiceStream(invoiceStream);
  }

  /**
   * The currency is taken from the account at call time so that populators running later,
   * including the one below, see the account's currency on the bean. With a null account the
   * currency is left unchanged and the new policy's account is set to null.
   */
  public PolicyPeriodBuilder onAccount(final Account account) {
    if (account != null) {
      withCurrency(account.getCurrency());
    }
    addPopulator(new BeanPopulator<PolicyPeriod>() {
      /**
       * Create the Policy on the given Account, and add the PolicyPeriod to the Policy
       */
      @Override
      public void execute(PolicyPeriod policyPeriod) {
        // The Policy is built in the period's own bundle and currency, so the policy and the
        // period are created in one bundle.
        PolicyImpl policy = (PolicyImpl) new PolicyBuilder().withCurrency(policyPeriod.getCurrency()).create(policyPeriod.getBundle());
        policy.setAccount(account);
        policy.addToPolicyPeriods(policyPeriod);
      }
    });
    return this;
  }

  /**
   * Creates a fresh Account and Policy during the build, both in the period's currency and bundle,
   * and attaches the period to that policy.
   */
  public PolicyPeriodBuilder onDefaultAccount() {
    addPopulator(new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod bean) {
        PolicyImpl policy = (PolicyImpl) new PolicyBuilder().
            withCurrency(bean.getCurrency()).
            onAccount(new AccountBuilder().withCurrency(bean.getCurrency()).
                create(bean.getBundle())).
            create(bean.getBundle());
        policy.addToPolicyPeriods(bean);
      }
    });
    return this;
  }

  /**
   * Same as onDefaultAccount, except the new account is built with
   * withDistributionUpToAmountUnderContract.
   */
  public PolicyPeriodBuilder onDefaultAccountUpToUnderContract() {
    addPopulator(new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod bean) {
        PolicyImpl policy = (PolicyImpl) new PolicyBuilder().
            withCurrency(bean.getCurrency()).
            onAccount(new AccountBuilder().withCurrency(bean.getCurrency()).
                withDistributionUpToAmountUnderContract().
                create(bean.getBundle())).
            create(bean.getBundle());
        policy.addToPolicyPeriods(bean);
      }
    });
    return this;
  }

  /**
   * Accept the default producer - the delegation will create one in the correct currency
   */
  public PolicyPeriodBuilder withPrimaryProducerCodeWithPremiumCommissionableOnPaymentReceived(BigDecimal commissionRate) {
    // Shortcut for the primary role with the payment-received payable criterion.
    return withPrimaryProducerCodeWithPremiumCommissionable(PayableCriteria.TC_PAYMENTRECEIVED.get(), commissionRate);
  }

  /**
   * Accept the default producer - the delegation will create one in the correct currency
   */
  public PolicyPeriodBuilder withPrimaryProducerCodeWithPremiumCommissionable(final PayableCriteria payableCriteria, final BigDecimal commissionRate) {
    // The producer code is created only at build time, because its currency must match the bean's
    // currency, which is unknown until then.
    addPopulator(new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod bean) {
        ProducerCode producerCode = new ProducerCodeBuilder()
            .withCurrency(bean.getCurrency())
            .onDefaultProducer()
            .withCommissionPlanNewlyCreatedWithPrimaryRate(payableCriteria, commissionRate)
            .create();
        // Puts the code into _producerCodesMap while the build is running. The issuance sees it
        // only because the issuance populator runs last.
        withPrimaryProducerCode(producerCode);
      }
    });
    return this;
  }

  /**
   * Accept the default producer - the delegation will create one in the correct currency
   */
  public PolicyPeriodBuilder withProducerCodeWithPremiumCommissionable(final PolicyRole policyRole, final PayableCriteria payableCriteria, final BigDecimal commissionRate) {
    // Same as the primary variant, but for any role. It uses a commission plan whose rate is set
    // for that role and registers the code under the same role.
    addPopulator(new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod bean) {
        ProducerCode producerCode = new ProducerCodeBuilder()
            .withCurrency(bean.getCurrency())
            .onDefaultProducer()
            .withCommissionPlanNewlyCreatedWithRate(policyRole, payableCriteria, commissionRate)
            .create();
        // Runs during the build and adds to _producerCodesMap, so the run-last issuance populator
        // picks it up; an earlier code for the same role is replaced.
        withProducerCodeByRole(policyRole, producerCode);
      }
    });
    return this;
  }

  public PolicyPeriodBuilder withOneYearPeriodStartingToday() {
    return withOneYearPeriodStartingOn(today());
  }

  /**
   * The LOB code goes on the Policy, not the period. If no Policy is attached when this populator
   * runs, nothing is set and no error is raised.
   */
  public PolicyPeriodBuilder withProduct(final LOBCode lobCode) {
    addPopulator(new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod bean) {
        Policy policy = bean.getPolicy();
        if (policy != null) {
          policy.setLOBCode(lobCode);
        }
      }
    });
    return this;
  }

  public PolicyPeriodBuilder withProductPersonalAuto() {
    // The line-of-business typecode is looked up by its code string each time this is called.
    return withProduct(LOBCode.getTypeKey("PersonalAuto"));
  }

  public PolicyPeriodBuilder withProductCommercialProperty() {
    return withProduct(LOBCode.getTypeKey("CommercialProperty"));
  }

  public PolicyPeriodBuilder withProductBusinessAuto() {
    return withProduct(LOBCode.getTypeKey("BusinessAuto"));
  }

  public PolicyPeriodBuilder withBoundDateToday() {
    return withBoundDate(today());
  }

  /**
   * Overrides the random "PP-" number the constructor assigns.
   */
  public PolicyPeriodBuilder withPolicyNumber(String policyNumber) {
    set(PolicyPeriod.POLICYNUMBER_PROP.get(), policyNumber);
    return this;
  }

  public PolicyPeriodBuilder withOfferNumber(String offerNumber) {
    set(PolicyPeriod.OFFERNUMBER_PROP.get(), offerNumber);
    return this;
  }

  /**
   * Both overriding methods share the one overrider from getInvoicingOverrider, so calling both
   * gives a single override with payer and stream together.
   */
  public PolicyPeriodBuilder withOverridingInvoiceStream(@Nonnull InvoiceStream invoiceStream) {
    getInvoicingOverrider().withOverridingInvoiceStream(invoiceStream);
    return this;
  }

  public PolicyPeriodBuilder withOverridingPayerAccount(Account account) {
    getInvoicingOverrider().withOverridingPayerAccount(account);
    return this;
  }

  /**
   * FOR PERF TESTING ONLY
   *
   * @param policyNumberLong big policy number for perf testing
   */
  public PolicyPeriodBuilder withPolicyNumberLongForPerf(String policyNumberLong) {
    set(PolicyPeriod.POLICYNUMBERLONG_PROP.get(), policyNumberLong);
    return this;
  }

  public PolicyPeriodBuilder withCloseDate(Date closeDate) {
    set(PolicyPeriod.CLOSEDATE_PROP.get(), closeDate);
    return this;
  }

  public PolicyPeriodBuilder withClosureStatus(PolicyClosureStatus closureStatus) {
    set(PolicyPeriod.CLOSURESTATUS_PROP.get(), closureStatus);
    return this;
  }

  public PolicyPeriodBuilder asOpenStatus() {
    return withClosureStatus(PolicyClosureStatus.TC_OPEN.get());
  }

  public PolicyPeriodBuilder asOpenLockedStatus() {
    return withClosureStatus(PolicyClosureStatus.TC_OPENLOCKED.get());
  }

  public PolicyPeriodBuilder withBoundDate(Date boundDate) {
    set(PolicyPeriod.BOUNDDATE_PROP.get(), boundDate);
    return this;
  }

  public PolicyPeriodBuilder withEffectiveDate(Date effectiveDate) {
    set(PolicyPeriod.POLICYPEREFFDATE_PROP.get(), effectiveDate);
    return this;
  }

  public PolicyPeriodBuilder withExpirationDate(Date expirationDate) {
    set(PolicyPeriod.POLICYPEREXPIRDATE_PROP.get(), expirationDate);
    return this;
  }

  public PolicyPeriodBuilder withSecurityZone(SecurityZone securityZone) {
    set(PolicyPeriod.SECURITYZONE_PROP.get(), securityZone);
    return this;
  }

  /**
   * The expiration is the effective date plus one calendar year via DateTimeUtil.addYears, so a
   * period effective at midnight expires at midnight on the same day a year later.
   */
  public PolicyPeriodBuilder withOneYearPeriodStartingOn(Date effectiveDate) {
    return withEffectiveDate(effectiveDate).withExpirationDate(DateTimeUtil.addYears(effectiveDate, 1));
  }

  /**
   * Adds a default payment plan in the correct currency
   */
  public PolicyPeriodBuilder withDefaultPaymentPlan() {
    // Registered under the payment plan property key, the key every payment-plan method in this
    // class uses. The plan is built at build time so it shares the bean's currency and bundle.
    addPopulator(PolicyPeriod.PAYMENTPLAN_PROP.get(), new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod policyPeriod) {
        PaymentPlan paymentPlan = new PaymentPlanBuilder().
            withCurrency(policyPeriod.getCurrency()).
            create(policyPeriod.getBundle());
        // The plan is assigned through the internal setter rather than a public property setter on
        // the entity.
        InternalMethods.asPolicyPeriodInternal(policyPeriod).setPaymentPlanInternal(paymentPlan);
      }
    });
    return this;
  }

  /**
   * Adds a payment plan created by the given builder
   */
  public PolicyPeriodBuilder withPaymentPlan(final PaymentPlanBuilder paymentPlanBuilder) {
    addPopulator(PolicyPeriod.PAYMENTPLAN_PROP.get(), new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod bean) {
        // The given builder is run during the build, inside the period's bundle, so a builder
        // passed here creates a new plan each time a period is built.
        InternalMethods.asPolicyPeriodInternal(bean).setPaymentPlanInternal(paymentPlanBuilder.create(bean.getBundle()));
      }
    });
    return this;
  }

  /**
   * Adds the given payment plan
   */
  public PolicyPeriodBuilder withPaymentPlan(final PaymentPlan paymentPlan) {
    addPopulator(PolicyPeriod.PAYMENTPLAN_PROP.get(), new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod bean) {
        InternalMethods.asPolicyPeriodInternal(bean).setPaymentPlanInternal(paymentPlan);
      }
    });
    return this;
  }

  /**
   * Adds an existing payment plan, select by name
   */
  public PolicyPeriodBuilder withPaymentPlan(final String paymentPlanName) {
    // The name lookup runs at build time, so the named plan needs to exist only by then, not when
    // this method is called.
    addPopulator(PolicyPeriod.PAYMENTPLAN_PROP.get(), new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod bean) {
        PaymentPlan paymentPlan = findSingleEntityMatchingProperty(PaymentPlan.TYPE.get(), PaymentPlan.NAME_PROP, paymentPlanName);
        // The instance returned by the bundle's add, not the looked-up one, is assigned to the
        // period.
        paymentPlan = bean.getBundle().add(paymentPlan);
        InternalMethods.asPolicyPeriodInternal(bean).setPaymentPlanInternal(paymentPlan);
      }
    });
    return this;
  }

  /**
   * Adds a monthly payment plan in the correct currency
   */
  public PolicyPeriodBuilder withMonthlyPaymentPlan() {
    addPopulator(PolicyPeriod.PAYMENTPLAN_PROP.get(), new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod policyPeriod) {
        PaymentPlan paymentPlan = new PaymentPlanBuilder().
            withCurrency(policyPeriod.getCurrency()).
            monthly().
            create(policyPeriod.getBundle());
        InternalMethods.asPolicyPeriodInternal(policyPeriod).setPaymentPlanInternal(paymentPlan);
      }
    });
    return this;
  }

  /**
   * Adds a 1-Installment payment plan in the correct currency
   */
  public PolicyPeriodBuilder withOneInstallmentPaymentPlan() {
    addPopulator(PolicyPeriod.PAYMENTPLAN_PROP.get(), new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod policyPeriod) {
        // A 100% down payment puts the whole amount into the down payment.
        PaymentPlan paymentPlan = new PaymentPlanBuilder().
            withCurrency(policyPeriod.getCurrency()).
            withDownPaymentPercent(BCTestConstants.PERCENT_100).
            create(policyPeriod.getBundle());
        InternalMethods.asPolicyPeriodInternal(policyPeriod).setPaymentPlanInternal(paymentPlan);
      }
    });
    return this;
  }

  public PolicyPeriodBuilder withDefaultReturnPremiumPlan() {
    // The check for an existing plan makes this a fallback: a plan already on the bean, for
    // example one recorded with withReturnPremiumPlan(ReturnPremiumPlan), is left untouched.
    addReturnPremiumPlanPopulator(new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod policyPeriod) {
        if (policyPeriod.getReturnPremiumPlan() == null) {
          ReturnPremiumPlan returnPremiumPlan = new ReturnPremiumPlanBuilder().create(policyPeriod.getBundle());
          policyPeriod.setReturnPremiumPlan(returnPremiumPlan);
        }
      }
    });
    return this;
  }

  /**
   * Recorded with set rather than a populator, so withDefaultReturnPremiumPlan's null check sees
   * it as already present if the property is applied first.
   */
  public PolicyPeriodBuilder withReturnPremiumPlan(ReturnPremiumPlan returnPremiumPlan) {
    set(PolicyPeriod.RETURNPREMIUMPLAN_PROP.get(), returnPremiumPlan);
    return this;
  }

  public PolicyPeriodBuilder withReturnPremiumPlan(final String returnPremiumPlanName) {
    addReturnPremiumPlanPopulator(new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod bean) {
        // The plan is found by name at build time and then added to the period's bundle before
        // assignment, the same pattern as withPaymentPlan(String).
        ReturnPremiumPlan returnPremiumPlan = findSingleEntityMatchingProperty(ReturnPremiumPlan.TYPE.get(), ReturnPremiumPlan.NAME_PROP, returnPremiumPlanName);
        returnPremiumPlan = bean.getBundle().add(returnPremiumPlan);
        bean.setReturnPremiumPlan(returnPremiumPlan);
      }
    });
    return this;
  }

  public PolicyPeriodBuilder withReturnPremiumPlanOnBillFirstToLast() {
    addReturnPremiumPlanPopulator(new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod policyPeriod) {
        // Always creates a new plan with use70Configuration and sets it, whatever plan the bean
        // already has.
        policyPeriod.setReturnPremiumPlan(new ReturnPremiumPlanBuilder().use70Configuration().create(policyPeriod.getBundle()));
      }
    });
    return this;
  }

  /**
   * Every return premium plan populator in this class goes under the same property key.
   */
  private void addReturnPremiumPlanPopulator(BeanPopulator<PolicyPeriod> returnPremiumPlanPopulator) {
    addPopulator(PolicyPeriod.RETURNPREMIUMPLAN_PROP.get(), returnPremiumPlanPopulator);
  }

  public PolicyPeriodBuilder onPolicy(final Policy policy) {
    addPopulator(PolicyPeriod.POLICY_PROP.get(), new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod bean) {
        // The given policy gets the period added to it at build time, inside whatever bundle the
        // period is built in.
        policy.addToPolicyPeriods(bean);
      }
    });
    return this;
  }

  public PolicyPeriodBuilder withTermNumber(int termNumber) {
    set(PolicyPeriod.TERMNUMBER_PROP.get(), termNumber);
    return this;
  }

  public PolicyPeriodBuilder withPrimaryInsured(final String name) {
    // A new Company is made with the given name and wrapped in a contact with the primary-insured
    // role, which is then added to the period's contacts.
    addPopulator(PolicyPeriod.PRIMARYINSURED_PROP.get(), new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod bean) {
        Company company = new CompanyBuilder()
            .withName(name)
            .create();
        PolicyPeriodContact policyPeriodContact = new PolicyPeriodContactBuilder()
            .withRole(PolicyPeriodRole.TC_PRIMARYINSURED.get())
            .withContact(company)
            .create(bean.getBundle());
        bean.addToContacts(policyPeriodContact);
      }
    });
    return this;
  }

  /**
   * Issues a charge with Premium pattern and given amount in the policy period currency
   */
  public PolicyPeriodBuilder withPremiumWithDepositAndInstallments(BigDecimal amount) {
    // A plain BigDecimal has no currency, so this goes through the private overload that defers
    // creating the ChargeBuilder until the bean's currency is known.
    return issuedWithChargePatternAndAmount(ChargePatternKey.PREMIUM.get(), amount);
  }

  /**
   * Issues a charge with Premium pattern and given amount, in the amount's currency
   */
  public PolicyPeriodBuilder withPremiumWithDepositAndInstallments(MonetaryAmount amount) {
    // The MonetaryAmount carries its own currency, so the charge builder is queued at once rather
    // than deferred.
    issuedWithChargePatternAndAmount(ChargePatternKey.PREMIUM.get(), amount);
    return this;
  }

  /**
   * Issues charges with Premium and Taxes patterns and the given amounts
   */
  public PolicyPeriodBuilder withPremiumAndTaxes(final BigDecimal premium, final BigDecimal taxes) {
    // Both charges are built at build time in the bean's currency and appended to _chargeBuilders
    // while the build is running, which works only because the issuance populator runs last.
    addPopulator(new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod bean) {
        List<ChargeBuilder> charges = Lists.newArrayList();
        charges.add(new ChargeBuilder().
            withCurrency(bean.getCurrency()).
            asChargePattern(ChargePatternKey.PREMIUM.get()).
            withAmount(premium));
        charges.add(new ChargeBuilder().
            withCurrency(bean.getCurrency()).
            asChargePattern(ChargePatternKey.TAXES.get()).
            withAmount(taxes));
        issuedWithCharges(charges);
      }
    });
    return this;
  }

  /**
   * Issues charges with Premium and Taxes patterns and the given amounts
   */
  public PolicyPeriodBuilder withPremiumAndTaxes(final MonetaryAmount premium, final MonetaryAmount taxes) {
    // The charges are queued at once, each in its own amount's currency, so the premium and taxes
    // may end up in different currencies if the amounts differ.
    List<ChargeBuilder> charges = Lists.newArrayList();
    charges.add(new ChargeBuilder().
        withCurrency(premium.getCurrency()).
        asChargePattern(ChargePatternKey.PREMIUM.get()).
        withAmount(premium));
    charges.add(new ChargeBuilder().
        withCurrency(taxes.getCurrency()).
        asChargePattern(ChargePatternKey.TAXES.get()).
        withAmount(taxes));
    return issuedWithCharges(charges);
  }

  /**
   * For each amount in the given amounts array, adds a premium charge to the issuance
   * in that amount's currency.
   */
  public PolicyPeriodBuilder withMultiplePremiumCharges(MonetaryAmount... premiumAmounts) {
    // Each amount becomes its own premium charge, so two amounts give two charges; with no
    // arguments nothing is queued.
    List<ChargeBuilder> charges = Lists.newArrayList();
    for (MonetaryAmount premiumAmount : premiumAmounts) {
      charges.add(new ChargeBuilder().
          withCurrency(premiumAmount.getCurrency()).
          asChargePattern(ChargePatternKey.PREMIUM.get()).
          withAmount(premiumAmount));
    }
    return issuedWithCharges(charges);
  }

  /**
   * Issues a charge with given charge pattern and given amount
   */
  public PolicyPeriodBuilder issuedWithChargePatternAndAmount(ChargePattern chargePattern, MonetaryAmount amount) {
    // Queued right away with the amount's currency; the chargePattern is used exactly as given.
    issuedWithCharge(new ChargeBuilder().
        withCurrency(amount.getCurrency()).
        asChargePattern(chargePattern).
        withAmount(amount));
    return this;
  }

  private PolicyPeriodBuilder issuedWithChargePatternAndAmount(final ChargePattern chargePattern,
                                                               final BigDecimal amount) {
    // Deferred so that the currency comes from the built bean. The charge builder then joins
    // _chargeBuilders during the build, ahead of the run-last issuance populator.
    addPopulator(new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod bean) {
        PolicyPeriodBuilder.this.issuedWithCharge(new ChargeBuilder().
            withCurrency(bean.getCurrency()).
            asChargePattern(chargePattern).
            withAmount(amount));
      }
    });
    return this;
  }

  public PolicyPeriodBuilder issuedWithCharge(ChargeBuilder chargeBuilder) {
    // Wraps the single builder in a one-element list so that it takes the same path as
    // issuedWithCharges.
    issuedWithCharges(Collections.singletonList(chargeBuilder));
    return this;
  }

  public PolicyPeriodBuilder issuedWithChargeAndPrimaryOverride(ChargeBuilder chargeBuilder, BigDecimal rate) {
    // One-element arrays pair the rate with the primary role, and that pairing is applied as an
    // override on the charge.
    issuedWithChargeAndOverrides(chargeBuilder, new BigDecimal[]{rate}, new PolicyRole[]{PolicyRole.TC_PRIMARY.get()});
    return this;
  }

  /**
   * For the charge with all of the overridden rates, assumes that the match happens by index
   */
  public PolicyPeriodBuilder issuedWithChargeAndOverrides(ChargeBuilder chargeBuilder, BigDecimal[] rates, PolicyRole[] roles) {
    // The length check is an assert and runs only when assertions are enabled. Pairing is by
    // index: rates {0.10, 0.05} with roles {primary, secondary} override 0.10 for primary and 0.05
    // for secondary.
    assert rates.length == roles.length : "Expected same number of rates and roles";
    for (int i = 0; i < rates.length; i++) {
      chargeBuilder.withOverriddenCommissionRate(roles[i], rates[i]);
    }
    // The overrides are set on the builder before it is queued, so the charge created at issuance
    // already has them.
    return issuedWithCharge(chargeBuilder);
  }

  public PolicyPeriodBuilder issuedWithCharges(List<ChargeBuilder> chargeBuilders) {
    // Adds to the list and nothing else; charges are created only inside the issuance, so with
    // withNoIssuance these builders are ignored.
    _chargeBuilders.addAll(chargeBuilders);
    return this;
  }

  public PolicyPeriodBuilder runDelinquency() {
    addPopulator(new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod bean) {
        // Calls onChargesDue on the account the period belongs to, so an account must already be
        // attached when this populator runs.
        InternalMethods.asAccountInternal(bean.getAccount()).onChargesDue();
      }
    });
    return this;
  }

  public PolicyPeriodBuilder withDefaultContact() {
    addPopulator(new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod bean) {
        // Creates a contact with the default role and default contact in the period's bundle and
        // adds it to the period.
        bean.addToContacts(new PolicyPeriodContactBuilder().withDefaultRole().withDefaultContact().create(bean.getBundle()));
      }
    });
    return this;
  }

  /**
   * The billing-method shortcuts are final, so subclasses cannot change which typecode each one
   * records.
   */
  public final PolicyPeriodBuilder asDirectBill() {
    return withBillingMethod(PolicyPeriodBillingMethod.TC_DIRECTBILL.get());
  }

  public final PolicyPeriodBuilder asListBill() {
    return withBillingMethod(PolicyPeriodBillingMethod.TC_LISTBILL.get());
  }

  public final PolicyPeriodBuilder asAgencyBill() {
    return withBillingMethod(PolicyPeriodBillingMethod.TC_AGENCYBILL.get());
  }

  public PolicyPeriodBuilder withBillingMethod(PolicyPeriodBillingMethod billingMethod) {
    set(PolicyPeriod.BILLINGMETHOD_PROP.get(), billingMethod);
    return this;
  }

  public PolicyPeriodBuilder holdInvoicingWhenDelinquent() {
    set(PolicyPeriod.HOLDINVOICINGWHENDELINQUENT_PROP.get(), true);
    return this;
  }

  public PolicyPeriodBuilder doNotHoldInvoicingWhenDelinquent() {
    set(PolicyPeriod.HOLDINVOICINGWHENDELINQUENT_PROP.get(), false);
    return this;
  }

  public PolicyPeriodBuilder makeDelinquent() {
    addPopulator(new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod bean) {
        // The delinquency process is created in the period's currency and started with the
        // past-due reason right away during the build.
        PolicyDlnqProcessImpl delinquencyProcess =
            (PolicyDlnqProcessImpl) BCEntities.createWithSameCurrencyAs(PolicyDlnqProcess.TYPE, bean);
        delinquencyProcess.start(bean, DelinquencyReason.TC_PASTDUE.get());
      }
    });
    return this;
  }

  public PolicyPeriodBuilder withPrimaryProducerCode(ProducerCode producerCode) {
    return withProducerCodeByRole(PolicyRole.TC_PRIMARY.get(), producerCode);
  }

  public PolicyPeriodBuilder withSecondaryProducerCode(ProducerCode producerCode) {
    // The secondary role typecode is looked up by its code string.
    return withProducerCodeByRole(PolicyRole.getTypeKey("secondary"), producerCode);
  }

  /**
   * @see #withPrimaryProducerCode(ProducerCode)
   */
  @Deprecated
  public PolicyPeriodBuilder withProducerCode(ProducerCode producerCode) {
    return withPrimaryProducerCode(producerCode);
  }

  public PolicyPeriodBuilder withPrimaryProducerCode(String producerCodeKey) {
    // The producer code is looked up immediately, when this method is called, not when the bean is
    // built, so it must already exist at that point.
    ProducerCode producerCode = findSingleEntityMatchingProperty(
        ProducerCode.TYPE.get(), ProducerCode.CODE_PROP, producerCodeKey);
    return withPrimaryProducerCode(producerCode);
  }

  /**
   * @see #withPrimaryProducerCode(String)
   */
  @Deprecated
  public PolicyPeriodBuilder withPrimaryProducer(final String producerName, final String producerCodeName) {
    // producerName is ignored; the producer code is looked up by its code name only
    return withPrimaryProducerCode(producerCodeName);
  }

  /**
   * @see #withPrimaryProducerCode(String)
   */
  @Deprecated
  public PolicyPeriodBuilder withPrimaryProducer(Producer producer, String producerCodeName) {
    // Matches on both code and producer, so codes with the same name under other producers are
    // excluded. getOnlyResult gives null when nothing matches, and that case becomes the exception
    // below.
    ProducerCode producerCode =
        new Query<ProducerCode>(ProducerCode.TYPE.get())
            .compare(ProducerCode.CODE_PROP.get(), Relop.Equals, producerCodeName)
            .compare(ProducerCode.PRODUCER_PROP.get(), Relop.Equals, producer)
            .select()
            .getOnlyResult();
    if (producerCode == null) {
      throw new IllegalArgumentException("Could not find the Producer entity with the Producer = ["
          + producer + "] and Code = [" + producerCodeName + "]");
    }
    return withPrimaryProducerCode(producerCode);
  }

  public PolicyPeriodBuilder withProducerCodeByRole(PolicyRole policyRole, ProducerCode producerCode) {
    // Runs at call time, or while the build is running when called from a populator; either way
    // the map must be filled before the issuance populator reads it.
    _producerCodesMap.put(policyRole, producerCode);
    return this;
  }

  public PolicyPeriodBuilder addContact(final Contact contact) {
    addPopulator(new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod bean) {
        // Builds a PolicyPeriodContact that points to this period and the given contact, then
        // hands it to withContact(PolicyPeriodContact).
        Bundle bundle = bean.getBundle();
        PolicyPeriodContact policyPeriodContact = new PolicyPeriodContactBuilder()
            .onPolicyPeriod(bean)
            .withContact(contact)
            .create(bundle);
        withContact(policyPeriodContact);
      }
    });
    return this;
  }

  public PolicyPeriodBuilder withContact(final Contact contact) {
    addPopulator(new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod bean) {
        // The Contact overload of addToContacts receives the raw Contact, not a
        // PolicyPeriodContact.
        bean.addToContacts(contact);
      }
    });
    return this;
  }

  public PolicyPeriodBuilder withContact(final PolicyPeriodContact policyPeriodContact) {
    addPopulator(new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod bean) {
        bean.addToContacts(policyPeriodContact);
      }
    });
    return this;
  }

  public PolicyPeriodBuilder eligibleForFullPayDiscount() {
    set(PolicyPeriod.ELIGIBLEFORFULLPAYDISCOUNT_PROP.get(), true);
    return this;
  }

  public PolicyPeriodBuilder withFullPayDiscountDate(Date date) {
    set(PolicyPeriod.FULLPAYDISCOUNTUNTIL_PROP.get(), date);
    return this;
  }

  public PolicyPeriodBuilder fullPayDiscountEvaluated() {
    set(PolicyPeriod.FULLPAYDISCOUNTEVALUATED_PROP.get(), true);
    return this;
  }

  public PolicyPeriodBuilder withDiscountedPaymentThreshold(MonetaryAmount amount) {
    set(PolicyPeriod.DISCOUNTEDPAYMENTTHRESHOLD_PROP.get(), amount);
    return this;
  }

  public PolicyPeriodBuilder withDelinquencyPlan(final DelinquencyPlan delinquencyPlan) {
    addPopulator(new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod bean) {
        // Deferred to build time, unlike the set-based properties, and assigned through the public
        // delinquency plan setter.
        bean.setPolicyPeriodDelinquencyPlan(delinquencyPlan);
      }
    });
    return this;
  }

  public PolicyPeriodBuilder withDelinquencyPlanID(final Key planID) {
    addPopulator(new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod bean) {
        // Sets only the key through the internal setter, so the plan entity is not loaded or
        // checked here.
        InternalMethods.asPolicyPeriodInternal(bean).setPolicyPeriodDelinquencyPlanID(planID);
      }
    });
    return this;
  }

  public PolicyPeriodBuilder withEffectiveDate(DateTime policyPeriodEffectiveDate) {
    // The DateTime overloads convert with toDate and then use the Date versions.
    return withEffectiveDate(policyPeriodEffectiveDate.toDate());
  }

  public PolicyPeriodBuilder withExpirationDate(DateTime policyPeriodExpirationDate) {
    return withExpirationDate(policyPeriodExpirationDate.toDate());
  }

  public PolicyPeriodBuilder withDoNotNotifyConfirmationNotification() {
    return withConfirmationNotificationState(ConfirmationNotificationState.TC_DONOTNOTIFY.get());
  }

  public PolicyPeriodBuilder withNotifyUponSufficientPaymentConfirmationNotification() {
    return withConfirmationNotificationState(ConfirmationNotificationState.TC_NOTIFYUPONSUFFICIENTPAYMENT.get());
  }

  public PolicyPeriodBuilder withConfirmationNotificationState(ConfirmationNotificationState notificationState) {
    set(PolicyPeriod.CONFIRMATIONNOTIFICATIONSTATE_PROP.get(), notificationState);
    return this;
  }

  public PolicyPeriodBuilder withBoundDate(DateTime boundDate) {
    return withBoundDate(boundDate.toDate());
  }

  public PolicyPeriodBuilder withOneYearPeriodStartingOn(int year, int month, int day) {
    // The date is built with Dates.atMidnight and then takes the one-year path of the Date
    // overload.
    return withOneYearPeriodStartingOn(Dates.atMidnight(year, month, day));
  }

  public PolicyPeriodBuilder withNoIssuance() {
    // The invoicing overrider is still applied when the issuance is skipped; only the Issuance
    // itself and its charges and producer codes are dropped.
    _makeIssuance = false;
    return this;
  }

  public PolicyPeriodBuilder withOneYearPeriodStartingOn(DateTime effectiveDate) {
    return withOneYearPeriodStartingOn(effectiveDate.toDate());
  }

  private BeanPopulator<PolicyPeriod> createIssuancePopulator() {
    // Wraps createIssuanceIfNecessary so the constructor can register it with the RUN_LAST order.
    return new BeanPopulator<PolicyPeriod>() {
      @Override
      public void execute(PolicyPeriod policyPeriod) {
        createIssuanceIfNecessary(policyPeriod);
      }
    };
  }

  private void createIssuanceIfNecessary(PolicyPeriod policyPeriod) {
    // The overrides go onto the period before the issuance is created, and this happens even when
    // no issuance will be made.
    if (_invoicingOverrider != null) {
      policyPeriod.updateWith(_invoicingOverrider);
    }
    if (_makeIssuance) {
      // The Issuance shares the period's currency, and it takes its account, offer number and
      // payment plan from the period as the period stands after all earlier populators.
      Issuance issuance = (Issuance) BCEntities.createWithSameCurrencyAs(Issuance.TYPE, policyPeriod);
      issuance.setIssuanceAccount(policyPeriod.getAccount());
      InternalMethods.asIssuanceInternal(issuance).setNewPolicyPeriod(policyPeriod);
      issuance.setOfferNumber(policyPeriod.getOfferNumber());
      issuance.setPolicyPaymentPlan(policyPeriod.getPaymentPlan());
      // Producer codes are added to the issuance before the charges are.
      addProducerCodesToIssuance(issuance);
      addChargesToIssuance(issuance);
      // Executing the issuance processes the billing instruction against the new period; it is the
      // last step of the build.
      issuance.execute();
    }
  }

  private void addChargesToIssuance(Issuance issuance) {
    for (ChargeBuilder chargeBuilder: _chargeBuilders) {
      // Each charge builder is first pointed at the issuance and then initialized. Because the
      // builders live in a field, each one is used once per build.
      chargeBuilder.onBillingInstruction(issuance);
      chargeBuilder.initialize();
    }
  }

  private void addProducerCodesToIssuance(Issuance issuance) {
    for (Map.Entry<PolicyRole, ProducerCode> entry : _producerCodesMap.entrySet()) {
      ProducerCodeRoleEntry roleEntry = createProducerCodeRoleEntry(entry, issuance.getBundle());
      issuance.addToProducerCodes(roleEntry);
    }
  }

  /**
   * The role entry takes its currency from the producer code, not from the period, and its
   * producer comes from the code.
   */
  private ProducerCodeRoleEntry createProducerCodeRoleEntry(Map.Entry<PolicyRole, ProducerCode> entry, Bundle bundle) {
    ProducerCode producerCode = entry.getValue();
    PolicyRole policyRole = entry.getKey();
    ProducerCodeRoleEntry roleEntry = (ProducerCodeRoleEntry) BCEntities.create(ProducerCodeRoleEntry.TYPE, producerCode.getCurrency(), bundle);
    InternalMethods.asProducerCodeRoleEntryInternal(roleEntry).setRole(policyRole);
    roleEntry.setProducer(producerCode.getProducer());
    roleEntry.setProducerCode(producerCode);
    return roleEntry;
  }

  /**
   * Lazily created so that _invoicingOverrider stays null, and the period is not updated, unless
   * an override method was called.
   */
  private InvoicingOverrider getInvoicingOverrider() {
    if (_invoicingOverrider == null) {
      _invoicingOverrider = new InvoicingOverrider();
    }
    return _invoicingOverrider;
  }
}
