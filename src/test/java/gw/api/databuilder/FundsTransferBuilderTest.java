/*
 * Checks that a funds transfer moves money between the unapplied funds of accounts or producers
 * and that a reversal puts it back. Each test reads the fund balances after the builders run. A
 * transfer is built through the chain of source, target, amount, createTransfer and create. The
 * reversal is built from the transfer transaction that the transfer holds.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;

import gw.bc.account.entity.Account;
import gw.bc.accounting.entity.FundsTransfer;
import gw.bc.accounting.entity.UnappliedFund;
import gw.bc.accounting.transaction.entity.TransferTransaction;
import gw.bc.accounting.typekey.ReversalReason;
import gw.bc.producer.entity.Producer;

import org.junit.Test;

public class FundsTransferBuilderTest implements BCTestConstants, MonetaryTestConstants {

  @Test
  public void transferBetweenAccountsAndItsReversal() {
    Account source = new AccountBuilder().create();
    Account target = new AccountBuilder().create();
    // The balance is set directly on the field, so the source holds $100 before the transfer.
    source.getDefaultUnappliedFund().setFieldValue(UnappliedFund.BALANCE_PROP.get(), $100);
    FundsTransfer transfer = new FundsTransferBuilder().fromAccount(source).toAccount(target).withAmount($40)
        .withTransferDate(APR15_2000).createTransfer().create();
    // Worked numbers: $100 minus the $40 transferred leaves $60, and the target goes from zero to
    // $40.
    assertEquals($60, source.getDefaultUnappliedFund().getBalance());
    assertEquals($40, target.getDefaultUnappliedFund().getBalance());

    TransferTransaction transaction = (TransferTransaction) transfer.getFieldValue(FundsTransfer.TRANSFERTRANSACTION_PROP.get());
    assertEquals($40, transaction.getFieldValue(TransferTransaction.AMOUNT_PROP.get()));
    // Reversing the transaction must restore both funds, to $100 and $0.
    new FundsTransferReversalBuilder().withFundsTransferTransaction(transaction)
        .withReversalReason(ReversalReason.getTypeKey("error")).create();
    assertEquals($100, source.getDefaultUnappliedFund().getBalance());
    assertEquals($0, target.getDefaultUnappliedFund().getBalance());
  }

  @Test
  public void transferFromAndToProducers() {
    Producer first = new ProducerBuilder().create();
    Producer second = new ProducerBuilder().create();
    // Neither producer is funded, so the source goes to minus $25 and the target to $25.
    new FundsTransferBuilder().fromProducer(first).toProducer(second).withAmount($25).createTransfer().create();
    assertEquals(MINUS$25, ((UnappliedFund) first.getFieldValue(Producer.UNAPPLIEDFUND_PROP.get())).getBalance());
    assertEquals($25, ((UnappliedFund) second.getFieldValue(Producer.UNAPPLIEDFUND_PROP.get())).getBalance());
  }

  @Test
  public void anUnappliedFundGivenWinsOverTheAccountsDefaultInEitherOrder() {
    Account account = new AccountBuilder().create();
    UnappliedFund designated = account.createDesignatedUnappliedFund("Designated");
    // The two chains differ only in the order of fromUnapplied and fromAccount. Both must draw on
    // the designated fund, so two transfers of $10 leave it at minus $20 and the default fund, the
    // account's target, at $20.
    new FundsTransferBuilder().fromUnapplied(designated).fromAccount(account).toAccount(account).withAmount($10).createTransfer().create();
    new FundsTransferBuilder().fromAccount(account).fromUnapplied(designated).toAccount(account).withAmount($10).createTransfer().create();
    assertEquals(MINUS$20, designated.getBalance());
    assertEquals($20, account.getDefaultUnappliedFund().getBalance());
  }
}
