/*
 * Builds a source tracker and a use tracker on the default unapplied fund of a euro account, then
 * an allotment that links the two. The allotment is built once with an explicit amount and once
 * with no arguments. The assertions pin the defaults: a source type of direct bill money received,
 * a total of 100 in the builder currency, and an allotment of 100 when no amount is given.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import gw.bc.account.entity.Account;
import gw.bc.accounting.entity.UnappliedFund;
import gw.bc.fundstracking.entity.FundsAllotment;
import gw.bc.fundstracking.entity.FundsSourceTracker;
import gw.bc.fundstracking.entity.FundsTracker;
import gw.bc.fundstracking.entity.FundsUseTracker;
import gw.bc.fundstracking.typekey.FundsSourceType;
import gw.bc.fundstracking.typekey.FundsUseType;
import gw.pl.currency.MonetaryAmount;

import org.junit.Test;

import java.math.BigDecimal;

public class FundsTrackerBuilderTest implements BCTestConstants, MonetaryTestConstants {

  @Test
  public void sourceAndUseTrackersOnAnUnappliedFundWithTheirAllotment() {
    Account account = new AccountBuilder().withCurrency(EUR).create();
    UnappliedFund fund = account.getDefaultUnappliedFund();
    FundsSourceTracker source = new FundsSourceTrackerBuilder().withCurrency(EUR).onUnappliedFund(fund).create();
    // The negative writeoff option must set this tracker's use type.
    FundsUseTracker use = new FundsUseTrackerBuilder().withCurrency(EUR).onUnappliedFund(fund).asNegativeWriteoff().create();
    MonetaryAmount hundredEuros = new MonetaryAmount(new BigDecimal("100"), EUR);
    assertSame(fund, source.getFieldValue(FundsTracker.UNAPPLIEDFUND_PROP.get()));
    assertSame(FundsSourceType.TC_DIRECTBILLMONEYRCVD.get(), source.getFieldValue(FundsSourceTracker.TRACKABLESOURCETYPE_PROP.get()));
    assertEquals(hundredEuros, source.getFieldValue(FundsTracker.TOTALAMOUNT_PROP.get()));
    assertSame(FundsUseType.TC_NEGATIVEWRITEOFF.get(), use.getFieldValue(FundsUseTracker.TRACKABLEUSETYPE_PROP.get()));

    MonetaryAmount sixty = new MonetaryAmount(new BigDecimal("60"), EUR);
    // The amount given to the constructor, 60 out of the source's 100, must be stored as the
    // amount allotted.
    FundsAllotment allotment = new FundsAllotmentBuilder(source, use, sixty).withCurrency(EUR).create();
    assertSame(use, allotment.getFieldValue(FundsAllotment.FUNDSUSETRACKER_PROP.get()));
    assertEquals(sixty, allotment.getFieldValue(FundsAllotment.AMOUNTALLOTTED_PROP.get()));
    // With no arguments the allotment defaults to 100, the same as the source tracker's default
    // total.
    assertEquals(hundredEuros, new FundsAllotmentBuilder().withCurrency(EUR).create().getFieldValue(FundsAllotment.AMOUNTALLOTTED_PROP.get()));
  }
}
