/*
 * Checks that a credit built on an account lands in that account's default unapplied fund with the
 * interest type, a default amount of 10 in the requested currency and a credit date, and that an
 * account adjustment keeps the transaction date and negative amount it was given.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import gw.bc.account.entity.Account;
import gw.bc.account.typekey.CreditType;
import gw.bc.accounting.entity.Credit;
import gw.bc.accounting.transaction.entity.AccountAdjustment;
import gw.pl.currency.MonetaryAmount;

import org.junit.Test;

import java.math.BigDecimal;

public class CreditAndAdjustmentBuilderTest implements BCTestConstants, MonetaryTestConstants {

  @Test
  public void creditAndAccountAdjustment() {
    Account account = new AccountBuilder().withCurrency(EUR).create();
    // The credit's currency matches the account's; both are EUR.
    Credit credit = new CreditBuilder().withCurrency(EUR).onAccount(account).asInterestCredit().create();
    assertSame(account.getDefaultUnappliedFund(), credit.getFieldValue(Credit.UNAPPLIEDFUND_PROP.get()));
    assertSame(CreditType.TC_INTEREST.get(), credit.getFieldValue(Credit.CREDITTYPE_PROP.get()));
    // No amount was given, so 10 EUR is the builder's default.
    assertEquals(new MonetaryAmount(new BigDecimal("10"), EUR), credit.getFieldValue(Credit.AMOUNT_PROP.get()));
    assertNotNull(credit.getFieldValue(Credit.CREDITDATE_PROP.get()));

    // A negative amount is accepted and kept as given.
    AccountAdjustment adjustment = new AccountAdjustmentBuilder().withTransactionDate(APR15_2000).withAmount(MINUS$500).create();
    assertEquals(APR15_2000, adjustment.getFieldValue(AccountAdjustment.TRANSACTIONDATE_PROP.get()));
    assertEquals(MINUS$500, adjustment.getFieldValue(AccountAdjustment.AMOUNT_PROP.get()));
  }
}
