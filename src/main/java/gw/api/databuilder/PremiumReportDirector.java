package gw.api.databuilder;

import com.elnovio.bc.api.financials.MonetaryAmountsInternal;

import gw.api.domain.accounting.ChargePatternKey;
import gw.api.util.DateUtil;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.commission.entity.CommissionPlan;
import gw.bc.delinquency.entity.DelinquencyPlan;
import gw.bc.delinquency.typekey.CancellationTarget;
import gw.bc.delinquency.typekey.DelinquencyReason;
import gw.bc.invoice.entity.PaymentPlan;
import gw.bc.producer.entity.Producer;
import gw.bc.producer.entity.ProducerCode;
import gw.pl.currency.MonetaryAmount;
import gw.pl.currency.typekey.Currency;
import gw.pl.persistence.core.Bundle;

import java.math.BigDecimal;

import javax.annotation.Nullable;

import org.apache.commons.lang.StringUtils;

/**
 * Common place to put premium report creation logic that is common to tests.
 */
public class PremiumReportDirector {

  /**
   * Creates a premium reporting policy with direct bill
   *
   * @param premium              the premium on the policy
   * @param policyNumber         the policy number
   * @param commissionRate       the commission rate to apply to the policy premium (and taxes)
   * @param deposit              the designated deposit percentage
   * @param policyChangeDeposit  the deposit percentage for policy changes; not applied
   * @return                     the policy period
   */
  public static PolicyPeriod createPremiumReportingPolicyDirectBill(MonetaryAmount premium, @Nullable String policyNumber, BigDecimal commissionRate, BigDecimal deposit, BigDecimal policyChangeDeposit) {
    // Delegates with a null bundle, so every entity is created through each builder's
    // create(null).
    return createPremiumReportingPolicyDirectBill(premium, policyNumber, commissionRate, deposit, policyChangeDeposit, null);
  }

  /**
   * Creates a premium reporting policy with direct bill
   *
   * @param premium              the premium on the policy
   * @param policyNumber         the policy number
   * @param commissionRate       the commission rate to apply to the policy premium (and taxes)
   * @param deposit              the designated deposit percentage
   * @param bundle               the bundle into which to create the policy
   * @return                     the policy period
   */
  public static PolicyPeriod createPremiumReportingPolicyDirectBill(MonetaryAmount premium, String policyNumber, BigDecimal commissionRate, BigDecimal deposit, BigDecimal policyChangeDeposit, @Nullable Bundle bundle) {
    
    // Every entity created below takes the premium's currency.
    Currency currency = premium.getCurrency();

    // The producer gets an agency bill plan even though the policy is direct bill.
    Producer producer = new ProducerBuilder().withCurrency(currency).withDefaultAgencyBillPlan().create(bundle);

    // Commission applies to premium and to the taxes charge pattern, both at commissionRate.
    CommissionPlan commissionPlan = new CommissionPlanBuilder()
        .withCurrency(currency)
        .withPremiumCommissionableItem()
        .withCommissionableItem(ChargePatternKey.TAXES.get())
        .withPrimaryRate(commissionRate)
        .create(bundle);

    ProducerCode producerCode = new ProducerCodeBuilder()
        .withCurrency(currency)
        .onProducer(producer)
        .withCommissionPlan(commissionPlan)
        .create(bundle);

    // The account's delinquency plan is the failure-to-report plan below, created in the same
    // bundle.
    Account account = new AccountBuilder()
        .withCurrency(currency)
        .withDefaultBillingPlan()
        .withDelinquencyPlan(createTestDelinquencyPlan(premium.getCurrency(), bundle))
        .create(bundle);

    // A reporting plan with a single installment, whose down payment is the deposit percentage.
    PaymentPlan paymentPlan = new PaymentPlanBuilder()
        .withCurrency(currency)
        .asReporting()
        .withMaximumNumberOfInstallments(1)
        .withDownPaymentPercent(deposit) 
        .create(bundle);

    // policyChangeDeposit is not passed on.
    return createPremiumReportingPolicyDirectBill(premium, account, paymentPlan, producerCode, policyNumber, bundle);
  }

  /**
   * Creates a premium reporting policy with direct bill
   *
   * @param premium          the premium on the policy
   * @param account          the account
   * @param paymentPlan      the payment plan
   * @param producerCode     the producer code
   * @param policyNumber     the policy number
   * @return                 the policy period
   */
  public static PolicyPeriod createPremiumReportingPolicyDirectBill(MonetaryAmount premium, Account account, PaymentPlan paymentPlan, ProducerCode producerCode, String policyNumber) {
    return createPremiumReportingPolicyDirectBill(premium, account, paymentPlan, producerCode, policyNumber, null);
  }

  /**
   * Creates a premium reporting policy with direct bill
   *
   * @param premium           the premium on the policy
   * @param account           the account
   * @param paymentPlan       the payment plan
   * @param producerCode      the producer code
   * @param policyNumber      the policy number
   * @param bundle            the bundle into which to create the policy
   * @return                  the policy Period
   */
  public static PolicyPeriod createPremiumReportingPolicyDirectBill(MonetaryAmount premium, Account account, PaymentPlan paymentPlan, ProducerCode producerCode, String policyNumber, @Nullable Bundle bundle) {
    // The currency is taken from the account, not from the premium.
    Currency currency = account.getCurrency();

    // The policy starts with no charges; the premium charge is added below only when it is
    // positive.
    IssuanceBuilder issuanceBuilder = new IssuanceBuilder()
        .withCurrency(currency)
        .withPaymentPlan(paymentPlan)
        .onAccount(account)
        .asOpenLockedStatus()
        .withProducerCodePrimary(producerCode)
        .withNoCharges();

    // A null or blank number leaves IssuanceBuilder's own policy number in place.
    if (StringUtils.isNotBlank(policyNumber)) {
      issuanceBuilder.withPolicyNumber(policyNumber);
    }
    
     // A premium of zero or less adds no charge. For example, 0.00 issues the policy with no
     // charges at all.
     if (MonetaryAmountsInternal.isGreaterThan(premium, MonetaryAmountsInternal.zeroOf(currency))) {
      issuanceBuilder.addChargePremium(premium);
    }

    // The issuance is created in the given bundle, and its result is the new policy period.
    return issuanceBuilder.create(bundle);
    
  }
  
  /**
   * Creates a failure-to-report delinquency plan with no reinstatement or late fees, targeting only the
   * delinquent policy
   *
   * @param  currency   currency for the plan
   * @param  bundle     the bundle into which to create the delinquency plan
   * @return the delinquency plan
   */
  public static DelinquencyPlan createTestDelinquencyPlan(Currency currency, @Nullable Bundle bundle) {
    // Fees are zero, so delinquency events raise no reinstatement or late charges. Cancellation
    // reaches only the delinquent policy, and the effective date is today.
    return new DelinquencyPlanBuilder()
        .withCurrency(currency)
        .asFailureToReportWithDefaultEvents()
        .withEffectiveDate(DateUtil.currentDate())
        .withReinstatementFeeAmount(MonetaryAmountsInternal.zeroOf(currency))
        .withLateFeeAmount(MonetaryAmountsInternal.zeroOf(currency))
        .withCancellationTarget(CancellationTarget.TC_DELINQUENTPOLICYONLY.get())
        .withDefaultName()
        .withPlanReason(new DelinquencyPlanReasonBuilder()
            .forReason(DelinquencyReason.TC_PASTDUE.get())
            .withDefaultWorkflow()
            .withDefaultEvents())
        .create(bundle);
  }



  /**
   * Creates a premium reporting policy with agency bill
   *
   * @param premium              the premium on the policy
   * @param policyNumber         the policy number
   * @param commissionRate       the commission rate to apply to the policy premium (and taxes)
   * @param deposit              the designated deposit percentage
   * @param policyChangeDeposit  the deposit percentage for policy changes; not applied
   * @return                     the policy period
   */
  public static PolicyPeriod createPremiumReportingPolicyAgencyBill(MonetaryAmount premium, @Nullable String policyNumber, BigDecimal commissionRate, BigDecimal deposit, BigDecimal policyChangeDeposit) {
    // Delegates with a null bundle, like the direct bill variant.
    return createPremiumReportingPolicyAgencyBill(premium, policyNumber, commissionRate, deposit, policyChangeDeposit, null);
  }

  /**
   * Creates a premium reporting policy with agency bill
   *
   * @param premium             the premium on the policy
   * @param policyNumber        the policy number
   * @param commissionRate      the commission rate to apply to the policy premium (and taxes)
   * @param deposit             the designated deposit percentage
   * @param bundle              the bundle into which to create the policy
   * @return                    the policy Period
   */
  public static PolicyPeriod createPremiumReportingPolicyAgencyBill(MonetaryAmount premium, String policyNumber, BigDecimal commissionRate, BigDecimal deposit, BigDecimal policyChangeDeposit, @Nullable Bundle bundle) {

    // Every entity created below takes the premium's currency.
    Currency currency = premium.getCurrency();

    Producer producer = new ProducerBuilder().withCurrency(currency).withDefaultAgencyBillPlan().create(bundle);

    // Taxes are made commissionable through withTaxesCommissionableItem rather than through an
    // explicit charge pattern key.
    CommissionPlan commissionPlan = new CommissionPlanBuilder()
        .withCurrency(currency)
        .withPremiumCommissionableItem()
        .withTaxesCommissionableItem()
        .withPrimaryRate(commissionRate)
        .create(bundle);

    ProducerCode producerCode = new ProducerCodeBuilder()
        .withCurrency(currency)
        .onProducer(producer)
        .withCommissionPlan(commissionPlan)
        .create(bundle);

    Account account = new AccountBuilder()
        .withCurrency(currency)
        .withDefaultBillingPlan()
        .withDelinquencyPlan(createTestDelinquencyPlan(premium.getCurrency(), bundle))
        .create(bundle);

    // Unlike the direct bill variant, the number of installments is not limited to one.
    PaymentPlan paymentPlan = new PaymentPlanBuilder()
        .withCurrency(currency)
        .asReporting()
        .withDownPaymentPercent(deposit)
        .create(bundle);

    return createPremiumReportingPolicyAgencyBill(premium, account, paymentPlan, producerCode, policyNumber, bundle);
   
    
  }

  /**
   * Creates a premium reporting policy with agency bill
   *
   * @param premium       the premium on the policy
   * @param account       the account
   * @param paymentPlan   the payment plan
   * @param producerCode  the producer code
   * @param policyNumber  the policy number
   * @return              the policy period
   */
  public static PolicyPeriod createPremiumReportingPolicyAgencyBill(MonetaryAmount premium, Account account, PaymentPlan paymentPlan, ProducerCode producerCode, String policyNumber) {
    return createPremiumReportingPolicyAgencyBill(premium, account, paymentPlan, producerCode, policyNumber, null);
  }

  /**
   * Creates a premium reporting policy with agency bill
   *
   * @param premium       the premium on the policy
   * @param account       the account
   * @param paymentPlan   the payment plan
   * @param producerCode  the producer code
   * @param policyNumber  the policy number
   * @param bundle        the bundle into which to create the policy
   * @return              the policy period
   */
  public static PolicyPeriod createPremiumReportingPolicyAgencyBill(MonetaryAmount premium, Account account, PaymentPlan paymentPlan, ProducerCode producerCode, String policyNumber, @Nullable Bundle bundle) {

    // The currency is taken from the account, not from the premium.
    Currency currency = account.getCurrency();

    PolicyPeriodBuilder policyPeriodBuilder = new PolicyPeriodBuilder().
        withCurrency(currency).
        withPaymentPlan(paymentPlan).
        onAccount(account).
        withPrimaryProducerCode(producerCode).
        asOpenLockedStatus().
        asAgencyBill();

    // A null or blank number leaves PolicyPeriodBuilder's own policy number in place.
    if (StringUtils.isNotBlank(policyNumber)) {
      policyPeriodBuilder = policyPeriodBuilder.withPolicyNumber(policyNumber);
    }

    // Only a premium above zero becomes a charge, the same rule as the direct bill variant.
    if (MonetaryAmountsInternal.isPositive(premium)) {
      ChargeBuilder chargeBuilder = new ChargeBuilder().withCurrency(currency).withAmount(premium).asPremium();
      policyPeriodBuilder.issuedWithCharge(chargeBuilder);
    }

    // The period is created as agency bill with the given primary producer code.
    return policyPeriodBuilder.create(bundle);
  }
}
