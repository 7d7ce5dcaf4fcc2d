/*
 * Checks write-off builders against the money and containers they touch. Charge gross write-offs
 * are expected on their owner's T-account container, and negative write-offs with transactions are
 * expected to reduce an unapplied fund. Producer write-off containers and authority events are
 * expected to be linked as built.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.elnovio.bc.system.internal.InternalMethods;

import gw.api.domain.accounting.ChargePatternKey;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.entity.AcctNegativeWriteoff;
import gw.bc.accounting.entity.ProdWriteoffContainer;
import gw.bc.accounting.entity.UnappliedFund;
import gw.bc.accounting.entity.Writeoff;
import gw.bc.accounting.transaction.typekey.WriteoffChannel;
import gw.bc.community.entity.WriteoffAuthEvent;
import gw.bc.producer.entity.Producer;

import org.junit.Test;

public class WriteoffBuilderTest implements BCTestConstants, MonetaryTestConstants {

  @Test
  public void chargeGrossWriteoffsGoOnTheOwnersContainers() {
    // The account is committed before a write-off builder that is given only its account number.
    Account account = new AccountBuilder().createAndCommit();
    PolicyPeriod period = new PolicyPeriodBuilder().onAccount(account).create();

    String number = (String) account.getFieldValue(Account.ACCOUNTNUMBER_PROP.get());
    Writeoff onAccount = new ChargeGrossWriteoffBuilder().onAccount(number).withChargePattern(ChargePatternKey.PREMIUM.get()).create();
    Writeoff onPeriod = new ChargeGrossWriteoffBuilder().onPolicyPeriod(period).withAmount($50).create();
    Object container = onAccount.getFieldValue(Writeoff.TACCOUNTCONTAINER_PROP.get());
    assertSame(InternalMethods.asTAccountOwnerInternal(account).getContainer(), container);
    assertSame(InternalMethods.asTAccountOwnerInternal(period).getContainer(), onPeriod.getFieldValue(Writeoff.TACCOUNTCONTAINER_PROP.get()));
    // Account and period are different owners, so their containers are expected to differ.
    assertNotSame(container, onPeriod.getFieldValue(Writeoff.TACCOUNTCONTAINER_PROP.get()));
  }

  @Test
  public void negativeWriteoffsWithApprovalTakeTheAmountOutOfTheUnappliedFund() {
    Account account = new AccountBuilder().create();
    UnappliedFund fund = account.getDefaultUnappliedFund();
    // The balance is set directly. Writing off $30 with transactions should take it from $100 to
    // $70, and the channel is expected to default to API.
    fund.setFieldValue(UnappliedFund.BALANCE_PROP.get(), $100);
    AcctNegativeWriteoff writeoff = new AcctNegativeWriteoffBuilder().onAccount(account).withAmount($30)
        .createNegativeWriteoffTransactions().create();
    assertEquals($70, fund.getBalance());
    assertSame(WriteoffChannel.TC_API.get(), writeoff.getFieldValue(AcctNegativeWriteoff.CHANNEL_PROP.get()));

    Producer producer = new ProducerBuilder().create();
    // The transfer moves $50 from the account into the producer's unapplied fund. The $20 negative
    // write-off that follows is expected to leave $30.
    new FundsTransferBuilder().fromAccount(account).toProducer(producer).withAmount($50).createTransfer().create();
    new ProdNegativeWriteoffBuilder().onProducer(producer).withAmount($20).createNegativeWriteoffTransactions().create();
    assertEquals($30, ((UnappliedFund) producer.getFieldValue(Producer.UNAPPLIEDFUND_PROP.get())).getBalance());
  }

  @Test
  public void producerWriteoffContainerAndAuthorityEvent() {
    Producer producer = new ProducerBuilder().create();
    ProdWriteoffContainer writeoff = new ProdWriteoffContainerBuilder().onProducer(producer).withAmount($10).create();
    assertSame(InternalMethods.asTAccountOwnerInternal(producer).getContainer(), writeoff.getFieldValue(Writeoff.TACCOUNTCONTAINER_PROP.get()));

    // The authority event is expected to point back to the write-off it was built on.
    WriteoffAuthEvent event = new WriteoffAuthEventBuilder().onWriteoff(writeoff).create();
    assertSame(writeoff, event.getFieldValue(WriteoffAuthEvent.WRITEOFF_PROP.get()));
  }
}
