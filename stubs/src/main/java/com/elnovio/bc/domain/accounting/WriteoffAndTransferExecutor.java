// Stand-in for the billing platform: what write-offs, transfers and subrogations do to money held
// unapplied, in their plainest form. A funds transfer moves its amount from the source's unapplied
// fund to the target's and records a transfer transaction, which a reversal moves back; a negative
// write-off and a subrogation take their amount out of the fund. A producer's unapplied fund is
// made with its first use.
package com.elnovio.bc.domain.accounting;

import com.elnovio.bc.util.BCEntities;

import gw.bc.account.entity.Account;
import gw.bc.account.entity.AccountTransfer;
import gw.bc.account.entity.AccountTransferPolicyPeriod;
import gw.bc.account.entity.Policy;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.account.entity.Subrogation;
import gw.bc.accounting.entity.AcctNegativeWriteoff;
import gw.bc.accounting.entity.FundsTransfer;
import gw.bc.accounting.entity.NegativeWriteoff;
import gw.bc.accounting.entity.ProdNegativeWriteoff;
import gw.bc.accounting.entity.UnappliedFund;
import gw.bc.accounting.transaction.entity.TransferTransaction;
import gw.bc.producer.entity.Producer;
import gw.pl.currency.MonetaryAmount;

public class WriteoffAndTransferExecutor {
  public static void createTransfer(FundsTransfer transfer) {
    MonetaryAmount amount = (MonetaryAmount) transfer.getFieldValue(FundsTransfer.AMOUNT_PROP.get());
    move(source(transfer), target(transfer), amount);
    TransferTransaction transaction = BCEntities.create(TransferTransaction.TYPE, transfer.getBundle());
    transaction.setFieldValue(TransferTransaction.AMOUNT_PROP.get(), amount);
    transaction.setFieldValue(TransferTransaction.FUNDSTRANSFER_PROP.get(), transfer);
    transfer.setFieldValue(FundsTransfer.TRANSFERTRANSACTION_PROP.get(), transaction);
  }

  /** Moves the transaction's amount back from the transfer's target to its source. */
  public static void reverse(TransferTransaction transaction) {
    FundsTransfer transfer = (FundsTransfer) transaction.getFieldValue(TransferTransaction.FUNDSTRANSFER_PROP.get());
    move(target(transfer), source(transfer), (MonetaryAmount) transaction.getFieldValue(TransferTransaction.AMOUNT_PROP.get()));
  }

  public static void writeOff(NegativeWriteoff writeoff) {
    UnappliedFund fund = writeoff instanceof AcctNegativeWriteoff
        ? (UnappliedFund) writeoff.getFieldValue(AcctNegativeWriteoff.UNAPPLIEDFUND_PROP.get())
        : ((Producer) writeoff.getFieldValue(ProdNegativeWriteoff.PRODUCER_PROP.get())).getUnappliedFund();
    take(fund, (MonetaryAmount) writeoff.getFieldValue(NegativeWriteoff.AMOUNT_PROP.get()));
  }

  public static void subrogate(Subrogation subrogation) {
    Account account = (Account) subrogation.getFieldValue(Subrogation.SOURCEACCOUNT_PROP.get());
    take(account.getDefaultUnappliedFund(), (MonetaryAmount) subrogation.getFieldValue(Subrogation.AMOUNT_PROP.get()));
  }

  /** Adds an entry, not marked for transfer, for each policy period of the account's policies. */
  public static void listPolicyPeriods(AccountTransfer transfer, Account account) {
    for (Policy policy : (Policy[]) account.getFieldValue(Account.POLICIES_PROP.get())) {
      for (PolicyPeriod period : policy.getPolicyPeriods()) {
        AccountTransferPolicyPeriod entry = BCEntities.create(AccountTransferPolicyPeriod.TYPE, transfer.getBundle());
        entry.setFieldValue(AccountTransferPolicyPeriod.POLICYPERIOD_PROP.get(), period);
        entry.setTransfer(false);
        transfer.addArrayElement(AccountTransfer.POLICYPERIODS_PROP.get(), entry);
      }
    }
  }

  /** The source unapplied fund given, else the source producer's. */
  private static UnappliedFund source(FundsTransfer transfer) {
    UnappliedFund fund = transfer.getSourceUnapplied();
    return fund != null ? fund : ((Producer) transfer.getFieldValue(FundsTransfer.SOURCEPRODUCER_PROP.get())).getUnappliedFund();
  }

  private static UnappliedFund target(FundsTransfer transfer) {
    UnappliedFund fund = transfer.getTargetUnapplied();
    return fund != null ? fund : ((Producer) transfer.getFieldValue(FundsTransfer.TARGETPRODUCER_PROP.get())).getUnappliedFund();
  }

  private static void move(UnappliedFund from, UnappliedFund to, MonetaryAmount amount) {
    take(from, amount);
    to.setBalance(to.getBalance().add(amount));
  }

  private static void take(UnappliedFund fund, MonetaryAmount amount) {
    fund.setBalance(fund.getBalance().subtract(amount));
  }
}
