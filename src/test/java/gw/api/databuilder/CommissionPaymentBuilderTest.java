/*
 * Checks how commission payments and write-offs settle the commission a producer code earned on an
 * issued policy period. The helper sums unsettled commission over invoice items; the first test
 * sorts the period's items by event date so it can check that payments settle the earliest item
 * first. The second test writes off one charge's commission and checks the other charge is
 * untouched, then builds a secondary policy commission and a producer history entry on the same
 * producer code.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.bc.account.entity.ChargeCommission;
import gw.bc.account.entity.PolicyCommission;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.account.typekey.PolicyRole;
import gw.bc.accounting.entity.Charge;
import gw.bc.commission.entity.StandardCmsnPayment;
import gw.bc.history.entity.HistoryCoreExt;
import gw.bc.history.entity.ProducerHistory;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.producer.entity.Producer;
import gw.bc.producer.entity.ProducerCode;
import gw.pl.currency.MonetaryAmount;

import java.util.Arrays;

import org.junit.Test;

public class CommissionPaymentBuilderTest implements BCTestConstants, MonetaryTestConstants {

  /**
   * Sums unsettled commission over the given items starting from $0, so an empty argument list
   * gives $0.
   */
  private static MonetaryAmount unsettledCommission(InvoiceItem... items) {
    MonetaryAmount unsettled = $0;
    for (InvoiceItem item : items) {
      unsettled = unsettled.add(item.getUnsettledCommission());
    }
    return unsettled;
  }

  @Test
  public void commissionPaymentsPayWhatTheProducerCodeEarnedOnceEarliestItemFirst() {
    PolicyPeriod period = new IssuanceBuilder().create();
    PolicyCommission primary = period.getPrimaryPolicyCommission();
    ProducerCode code = primary.getProducerCode();
    InvoiceItem[] items = period.getInvoiceItems();
    // Sorting by event date puts the earliest item at index 0 and the latest at the last index.
    Arrays.sort(items, (one, other) -> one.getEventDate().compareTo(other.getEventDate()));
    // Before any payment the whole issuance has $100 of unsettled commission.
    assertEquals($100, unsettledCommission(items));

    // The standard, bonus and manual payments together settle $30 + $20 + $10 = $60.
    StandardCmsnPayment standard = new StandardCmsnPaymentBuilder().withStandardProducerCode(code).withAmount($30).create();
    new BonusCmsnPaymentBuilder().withPolicyCommission(primary).withAmount($20).create();
    new ManualCmsnPaymentBuilder().withPolicyCommission(primary).withAmount($10).create();
    // The advance payment is made to the producer, and the later check of $40 left, that is $100 −
    // $60, shows it settles none of the items; the standard payment's bundle is then committed so
    // its work takes effect before the checks.
    new AdvanceCmsnPaymentBuilder().withProducer(code.getProducer()).withAmount($5).isExpired(false).createAndCommit();
    standard.getBundle().commit();

    // The payment's producer is taken from the producer code it was built with.
    assertSame(code.getProducer(), standard.getFieldValue(StandardCmsnPayment.PRODUCER_PROP.get()));
    assertEquals($40, unsettledCommission(items));
    // With $60 settled, the latest item still owes its full primary commission while the earliest
    // owes nothing, so settlement runs from the earliest item forward.
    assertEquals(items[items.length - 1].getPrimaryCommissionAmount(), items[items.length - 1].getUnsettledCommission());
    assertEquals($0, items[0].getUnsettledCommission());
  }

  @Test
  public void writeOffLowersTheCommissionOwedOnItsChargeOnlyAndAPolicyCommissionTakesItsCodesPlan() {
    // addChargeTaxes gives the period a second charge of $100 beside its premium.
    PolicyPeriod period = new IssuanceBuilder().addChargeTaxes($100).create();
    PolicyCommission primary = period.getPrimaryPolicyCommission();
    // The issuance makes its charges in no fixed order.
    Charge taxes = period.getCharges().get(0).getAmount().equals($100) ? period.getCharges().get(0) : period.getCharges().get(1);
    // The premium is whichever of the first two charges is not the taxes one; this relies on the
    // premium amount not also being $100.
    Charge premium = period.getCharges().get(0) == taxes ? period.getCharges().get(1) : period.getCharges().get(0);
    ChargeCommission chargeCommission = new ChargeCommissionBuilder().withPolicyCommission(primary).withCharge(premium).create();

    // A $1000 write-off exceeds the commission on the premium charge and is expected to clear it
    // fully.
    new ChargeCommissionWriteoffBuilder().onChargeCommission(chargeCommission).withAmount($1000).createAndCommit();

    assertEquals($0, unsettledCommission(premium.getInvoiceItems()));
    // The taxes charge keeps its $10 of commission, so the write-off stays on its own charge.
    assertEquals($10, unsettledCommission(taxes.getInvoiceItems()));

    ProducerCode code = primary.getProducerCode();
    PolicyPeriod other = new PolicyPeriodBuilder().create();
    // The secondary commission takes the default sub plan of the code's commission plan and is
    // added both to the other period and to the code's list.
    PolicyCommission secondary = new PolicyCommissionBuilder().withPolicyPeriod(other).withProducerCodeAndDefaultCommissionSubPlan(code)
        .asSecondaryProducer().recalcPolicyPeriodPrimaryProducerCode().create();
    ProducerHistory history = new ProducerHistoryBuilder().withProducer(code.getProducer()).withReferenceNumber("H-1").create();

    assertSame(code.getCommissionPlan().getDefaultSubPlan(), secondary.getFieldValue(PolicyCommission.COMMISSIONSUBPLAN_PROP.get()));
    assertSame(PolicyRole.getTypeKey("secondary"), secondary.getFieldValue(PolicyCommission.ROLE_PROP.get()));
    assertTrue(Arrays.asList(other.getPolicyCommissions()).contains(secondary));
    assertTrue(Arrays.asList(code.getPolicyCommissions()).contains(secondary));
    // With no date given, the history entry is dated today.
    assertEquals(DateTimeUtil.getTodaysDate(), history.getFieldValue(HistoryCoreExt.EVENTDATE_PROP.get()));
    assertEquals("H-1", history.getFieldValue(HistoryCoreExt.REFNUMBER_PROP.get()));
  }
}
