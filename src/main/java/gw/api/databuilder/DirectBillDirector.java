/*
 * Builds direct-bill fixtures for invoice-payer tests. Both fixture methods commit an account with
 * one policy period whose premium is split into a deposit and installments on the standard
 * monthly-10 payment plan, then return that account as the invoice payer. The overload with a rate
 * also attaches a primary producer code whose commission plan pays that rate for the primary role,
 * and it starts the policy one day ahead. A query method finds the account suspense release
 * transactions tied to a given suspense item, and an item hook makes fixed deposit invoice items
 * on a charge.
 */
package gw.api.databuilder;

import com.elnovio.bc.api.financials.MonetaryAmountsInternal;
import com.elnovio.pl.system.database.TableObject;
import com.elnovio.pl.system.database.impl.QueryImpl;
import com.elnovio.pl.system.util.DateTimeUtil;

import gw.api.database.IQueryBeanResult;
import gw.api.domain.invoice.InvoicePayer;
import gw.api.util.DateUtil;
import gw.bc.account.entity.Account;
import gw.bc.account.typekey.PolicyRole;
import gw.bc.accounting.entity.Charge;
import gw.bc.accounting.transaction.entity.AcctSuspenseContext;
import gw.bc.accounting.transaction.entity.AcctSuspenseReleaseTxn;
import gw.bc.accounting.transaction.entity.BaseSuspenseTxn;
import gw.bc.accounting.transaction.entity.NonReceivableItemContext;
import gw.bc.commission.entity.CommissionPlan;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.invoice.entity.PaymentPlan;
import gw.bc.payment.entity.BaseSuspDistItem;
import gw.bc.producer.entity.Producer;
import gw.bc.producer.entity.ProducerCode;
import gw.pl.currency.MonetaryAmount;
import gw.pl.currency.typekey.Currency;

import java.math.BigDecimal;
import java.util.Date;

public class DirectBillDirector extends AbstractInvoicePayerBillDirector implements BCTestConstants {

  @Override
  public InvoicePayer createInvoicePayerWithOnePolicyOnMonthly10(MonetaryAmount chargeAmount){
    // All later builders take this currency, so the account, payment plan and policy period share
    // the charge amount's currency.
    Currency currency = chargeAmount.getCurrency();
    Account account = new AccountBuilder().withCurrency(currency).createAndCommit();
    PaymentPlan paymentPlan = getStandardMonthly10PaymentPlan(chargeAmount.getCurrency());
    new PolicyPeriodBuilder().withCurrency(chargeAmount.getCurrency())
        .onAccount(account)
        .withPremiumWithDepositAndInstallments(chargeAmount)
        .withPaymentPlan(paymentPlan)
        .createAndCommit();

    return account;
  }

  @Override
  public InvoicePayer createInvoicePayerWithOnePolicyOnMonthly10(MonetaryAmount chargeAmount, BigDecimal primaryRate) {
    Currency currency = chargeAmount.getCurrency();
    Account account = new AccountBuilder().withCurrency(currency).createAndCommit();
    // The producer and commission plan use create() rather than createAndCommit(). They are then
    // wired into the producer code, which is the builder here that calls createAndCommit().
    Producer producer = new ProducerBuilder().withCurrency(currency).create();
    CommissionPlan commissionPlan = new CommissionPlanBuilder()
        .withCurrency(currency)
        .withPremiumCommissionableItem()
        .withOnEffectiveDatePayableCriteria()
        .withRate(PolicyRole.TC_PRIMARY.get(), primaryRate)
        .create();
    ProducerCode producerCode = new ProducerCodeBuilder()
        .withCurrency(currency)
        .withCommissionPlan(commissionPlan)
        .onProducer(producer)
        .createAndCommit();
    PaymentPlan paymentPlan = getStandardMonthly10PaymentPlan(currency);
    new PolicyPeriodBuilder().withCurrency(currency)
        .onAccount(account)
        .withEffectiveDate(DateUtil.addDays(DateTimeUtil.getNow(), 1))
        .withPrimaryProducerCode(producerCode)
        .withPremiumWithDepositAndInstallments(chargeAmount)
        .withPaymentPlan(paymentPlan)
        .createAndCommit();

    return account;
  }

  @Override
  public IQueryBeanResult<BaseSuspenseTxn> getSuspenseReleaseTxns(BaseSuspDistItem suspenseItem) {
    QueryImpl<BaseSuspenseTxn> query = new QueryImpl<BaseSuspenseTxn>(AcctSuspenseReleaseTxn.TYPE.get());
    TableObject txns = query.getPrimaryTableObject();
    // The reverse join is a subquery that keeps only release transactions referenced by a
    // non-receivable item context through its transaction property.
    TableObject contextTable = txns.getRestriction().reverseJoinThroughSubquery(NonReceivableItemContext.TRANSACTION_PROP.get());
    // Casting the joined context to the account suspense context makes its distribution-item
    // property available for the comparison that follows.
    contextTable.cast(AcctSuspenseContext.TYPE.get());
    contextTable.getRestriction().compareEquals(AcctSuspenseContext.BASENONRECEIVABLEDISTITEM_PROP.get(), suspenseItem, true);
    return query.getProcessor();
  }

  @Override
  InvoiceItem generateNewInvoiceItemWithEventDateAndCharge(Date itemEventDate, Charge charge) {
    // The amount is always 10 in the charge's currency, whatever the charge's own amount, and the
    // item is built with create() only.
    return new InvoiceItemBuilder().withCurrency(charge.getCurrency())
        .asDepositType()
        .withAmount(MonetaryAmountsInternal.create("10", charge.getCurrency()))
        .withEventDate(itemEventDate)
        .onCharge(charge).create();
  }
}
