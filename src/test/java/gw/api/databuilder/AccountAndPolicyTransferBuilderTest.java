/*
 * Exercises the transfer builders. An account transfer lists every policy period of its from
 * account and flags the marked ones, and marking a period of another account throws. Policy
 * transfers by producer code and by role store their source, role and commission option. A
 * subrogation is checked through the balance of the account's default unapplied fund.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import gw.bc.account.entity.Account;
import gw.bc.account.entity.AccountTransfer;
import gw.bc.account.entity.AccountTransferPolicyPeriod;
import gw.bc.account.entity.PolTransferByProdCode;
import gw.bc.account.entity.PolTransferByRole;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.account.entity.PolicyTransfer;
import gw.bc.account.typekey.CommissionTransferOption;
import gw.bc.account.typekey.PolicyRole;
import gw.bc.producer.entity.ProducerCode;

import org.junit.Test;

import java.util.NoSuchElementException;

public class AccountAndPolicyTransferBuilderTest implements BCTestConstants, MonetaryTestConstants {

  @Test
  public void accountTransferListsThePeriodsOfTheFromAccountAndMarksThoseGiven() {
    Account from = new AccountBuilder().create();
    Account to = new AccountBuilder().create();
    PolicyPeriod marked = new PolicyPeriodBuilder().onAccount(from).create();
    new PolicyPeriodBuilder().onAccount(from).create();
    // marked before the from account is set: the from account is set first all the same
    AccountTransfer transfer = new AccountTransferBuilder().markForTransfer(marked).withFromAccount(from).withToAccount(to).create();
    AccountTransferPolicyPeriod[] periods = transfer.getPolicyPeriods();
    // Two periods were created on the from account, so both appear even though only one was
    // marked.
    assertEquals(2, periods.length);
    for (AccountTransferPolicyPeriod period : periods) {
      // Each entry's TRANSFER flag must be true only for the marked period and false for the other
      // one.
      assertEquals(period.getPolicyPeriod() == marked, period.getFieldValue(AccountTransferPolicyPeriod.TRANSFER_PROP.get()));
    }
  }

  /**
   * The marked period belongs to an account other than the from account, so create fails with
   * NoSuchElementException.
   */
  @Test(expected = NoSuchElementException.class)
  public void markingAPeriodOfAnotherAccountFails() {
    PolicyPeriod elsewhere = new PolicyPeriodBuilder().onAccount(new AccountBuilder().create()).create();
    new AccountTransferBuilder().withFromAccount(new AccountBuilder().create()).markForTransfer(elsewhere).create();
  }

  @Test
  public void policyTransfersByProducerCodeAndByRoleAndASubrogation() {
    ProducerCode source = new ProducerCodeBuilder().onDefaultProducer().create();
    ProducerCode destination = new ProducerCodeBuilder().onDefaultProducer().create();
    PolTransferByProdCode byCode = new PolicyTransferByProducerCodeBuilder().withSourceProducerCode(source)
        .withDestinationProducerCode(destination).asRetroactive().create();
    assertSame(source, byCode.getFieldValue(PolicyTransfer.SOURCEPRODUCERCODE_PROP.get()));
    assertSame(CommissionTransferOption.TC_RETROACTIVE.get(), byCode.getFieldValue(PolicyTransfer.COMMISSIONTRANSFEROPTION_PROP.get()));

    PolicyPeriod period = new PolicyPeriodBuilder().create();
    // asPrimary and asPointInTime set the role to transfer and the commission option, and both are
    // read back through getFieldValue.
    PolTransferByRole byRole = new PolicyTransferByRoleBuilder().onPolicyPeriod(period).asPrimary().asPointInTime().create();
    assertSame(PolicyRole.TC_PRIMARY.get(), byRole.getFieldValue(PolTransferByRole.ROLETOTRANSFER_PROP.get()));
    assertSame(CommissionTransferOption.TC_POINTINTIME.get(), byRole.getFieldValue(PolicyTransfer.COMMISSIONTRANSFEROPTION_PROP.get()));

    Account account = new AccountBuilder().create();
    new SubrogationBuilder().withAccount(account).doSubrogation().create();
    // After doSubrogation, the default unapplied fund of the account is expected to hold MINUS$100
    // from MonetaryTestConstants.
    assertEquals(MINUS$100, account.getDefaultUnappliedFund().getBalance());
  }
}
