/*
 * Builds agency-bill test data: a commission plan, one or two producers whose producer code uses
 * that plan, and accounts each holding an agency-bill policy period with those codes attached.
 * Every producer-fixture method first calls createProducersOnNewCommissionPlan and then
 * createAccountAndPolicyOnProducerCodeAndPerhapsSecondary, and returns the primary producer. A
 * null secondary rate is the switch: no secondary producer is made and the policy gets only a
 * primary code. It also fills two hooks of the parent director: creating a deposit invoice item on
 * a charge, and querying producer suspense release transactions for one suspense distribution
 * item.
 */
package gw.api.databuilder;

import com.elnovio.bc.api.financials.MonetaryAmountsInternal;
import com.elnovio.pl.system.database.TableObject;
import com.elnovio.pl.system.database.impl.QueryImpl;

import gw.api.database.IQueryBeanResult;
import gw.bc.account.entity.Account;
import gw.bc.account.typekey.PolicyRole;
import gw.bc.accounting.entity.Charge;
import gw.bc.accounting.transaction.entity.BaseSuspenseTxn;
import gw.bc.accounting.transaction.entity.NonReceivableItemContext;
import gw.bc.accounting.transaction.entity.ProdSuspenseContext;
import gw.bc.accounting.transaction.entity.ProdSuspenseReleaseTxn;
import gw.bc.commission.entity.CommissionPlan;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.payment.entity.BaseSuspDistItem;
import gw.bc.producer.entity.Producer;
import gw.bc.producer.entity.ProducerCode;
import gw.pl.currency.MonetaryAmount;
import gw.pl.currency.typekey.Currency;

import java.math.BigDecimal;
import java.util.Date;

public class AgencyBillDirector extends AbstractInvoicePayerBillDirector {

  @Override
  public Producer createInvoicePayerWithOnePolicyOnMonthly10(MonetaryAmount chargeAmount) {
    // The fixed 10 is the primary commission rate; passing null as the secondary rate means no
    // secondary producer.
    return doCreateSimpleAgencyPaymentFixture(chargeAmount, new BigDecimal("10"), null);
  }

  @Override
  public Producer createInvoicePayerWithOnePolicyOnMonthly10(MonetaryAmount chargeAmount, BigDecimal primaryRate) {
    return doCreateSimpleAgencyPaymentFixture(chargeAmount, primaryRate, null);
  }

  public Producer createProducerWithOnePolicyOnMonthly10(MonetaryAmount chargeAmount, BigDecimal primaryRate, BigDecimal secondaryRate) {
    return doCreateSimpleAgencyPaymentFixture(chargeAmount, primaryRate, secondaryRate);
  }

  /**
   * Each iteration makes a new account and policy, but all policies share the same one or two
   * producer codes; a count of zero or less still creates the plan and producers.
   */
  public Producer createProducerWithPolicysOnMonthly10(int numberOfPolicies, MonetaryAmount chargeAmount, BigDecimal primaryRate, BigDecimal secondaryRate) {
    ProducerCode[] producerCodes = createProducersOnNewCommissionPlan(chargeAmount.getCurrency(), primaryRate, secondaryRate);
    for (int i = 0; i < numberOfPolicies; i++) {
      // producerCodes[1] is null when secondaryRate is null, which selects the primary-only policy
      // branch.
      createAccountAndPolicyOnProducerCodeAndPerhapsSecondary(chargeAmount, producerCodes[0], producerCodes[1]);
    }
    return producerCodes[0].getProducer();
  }

  private Producer doCreateSimpleAgencyPaymentFixture(MonetaryAmount chargeAmount, BigDecimal primaryRate, BigDecimal secondaryRate) {
    ProducerCode[] newCommissionPlanProducerCodes = createProducersOnNewCommissionPlan(chargeAmount.getCurrency(), primaryRate, secondaryRate);
    createAccountAndPolicyOnProducerCodeAndPerhapsSecondary(chargeAmount, newCommissionPlanProducerCodes[0], newCommissionPlanProducerCodes[1]);
    return newCommissionPlanProducerCodes[0].getProducer();
  }

  /**
   * Uses the default builder currency; callers with another currency go through the private
   * overload.
   */
  public ProducerCode[] createProducersOnNewCommissionPlan(BigDecimal primaryRate, BigDecimal secondaryRate) {
    return createProducersOnNewCommissionPlan(BCDataBuilder.getDefaultBuilderCurrency(), primaryRate, secondaryRate);
  }

  private ProducerCode[] createProducersOnNewCommissionPlan(Currency currency, BigDecimal primaryRate, BigDecimal secondaryRate) {
    // The plan always gets a secondary rate, zero when none is given, so the same plan serves both
    // producers; for example a null secondaryRate yields secondary rate 0 and no secondary
    // producer.
    CommissionPlan commissionPlan = new CommissionPlanBuilder().withCurrency(currency)
        .withPremiumCommissionableItem()
        .withPrimaryRate(primaryRate)
        .withSecondaryRate(secondaryRate == null ? BigDecimal.ZERO : secondaryRate)
        .create();
    Producer producer = new ProducerBuilder().withCurrency(currency).withProducerCodeHavingCommissionPlan("SimpleAgencyPaymentFixture-ProducerCode", commissionPlan)
        .withDefaultAgencyBillPlan().create();
    // Index 0 assumes the builder produced at least one producer code.
    ProducerCode producerCode = producer.getProducerCodes()[0];
    ProducerCode secondaryProducerCode = null;
    if (secondaryRate != null) {
      // The secondary producer reuses the same commission plan and the same producer code name as
      // the primary one.
      Producer secondaryProducer = new ProducerBuilder().withCurrency(currency).withProducerCodeHavingCommissionPlan("SimpleAgencyPaymentFixture-ProducerCode", commissionPlan)
          .withDefaultAgencyBillPlan().create();
      secondaryProducerCode = secondaryProducer.getProducerCodes()[0];
    }
    // Always two elements; the second is null unless a secondary rate was passed.
    return new ProducerCode[]{producerCode, secondaryProducerCode};
  }

  public void createAccountAndPolicyOnProducerCodeAndPerhapsSecondary(MonetaryAmount chargeAmount, ProducerCode producerCode, ProducerCode secondaryProducerCode) {
    Currency currency = chargeAmount.getCurrency();
    // A fresh account is created per call, in the charge amount's currency.
    Account account = new AccountBuilder().withCurrency(currency).create();
    // The two branches differ only in whether a producer code is also set under the secondary
    // role.
    if (secondaryProducerCode != null) {
      new PolicyPeriodBuilder().withCurrency(currency).onAccount(account).asAgencyBill()
          .withDefaultPaymentPlan()
          .withPrimaryProducerCode(producerCode)
          .withProducerCodeByRole(PolicyRole.getTypeKey("secondary"), secondaryProducerCode)
          .withPremiumWithDepositAndInstallments(chargeAmount)
          .createAndCommit();
    } else {
      new PolicyPeriodBuilder().withCurrency(currency).onAccount(account).asAgencyBill()
          .withDefaultPaymentPlan()
          .withPrimaryProducerCode(producerCode)
          .withPremiumWithDepositAndInstallments(chargeAmount)
          .createAndCommit();
    }
  }

  @Override
  InvoiceItem generateNewInvoiceItemWithEventDateAndCharge(Date itemEventDate, Charge charge) {
    // The item amount is fixed at 10 in the charge's currency, whatever the charge's own amount.
    return new InvoiceItemBuilder().withCurrency(charge.getCurrency()).asDepositType()
        .withAmount(MonetaryAmountsInternal.create("10", charge.getCurrency()))
        .withEventDate(itemEventDate)
        .onCharge(charge)
        .create();
  }

  @Override
  public IQueryBeanResult<BaseSuspenseTxn> getSuspenseReleaseTxns(BaseSuspDistItem suspenseItem) {
    QueryImpl<BaseSuspenseTxn> query = new QueryImpl<BaseSuspenseTxn>(ProdSuspenseReleaseTxn.TYPE.get());
    TableObject txns = query.getPrimaryTableObject();
    // Joins each release transaction to the context rows whose transaction property points back at
    // it.
    TableObject contextTable = txns.getRestriction().reverseJoinThroughSubquery(NonReceivableItemContext.TRANSACTION_PROP.get());
    // Narrowing the context to ProdSuspenseContext makes its distribution-item property available
    // for the comparison below.
    contextTable.cast(ProdSuspenseContext.TYPE.get());
    // Keeps only transactions whose context refers to the given suspense item.
    contextTable.getRestriction().compareEquals(ProdSuspenseContext.BASENONRECEIVABLEDISTITEM_PROP.get(), suspenseItem, true);
    return query.getProcessor();
  }

}
