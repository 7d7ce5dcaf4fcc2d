/*
 * Checks the commission plan and sub plan builders: how conditional sub plans are ordered against
 * the default one, which rate each role and charge pattern ends up with, and where the incentive
 * and commissionable item are placed. The rate helper reads one role's rate out of a sub plan and
 * serves all three tests.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.elnovio.bc.domain.commission.impl.DefaultCmsnSubPlanImpl;

import gw.api.domain.accounting.ChargePatternKey;
import gw.bc.account.typekey.PolicyRole;
import gw.bc.commission.entity.CommissionPlan;
import gw.bc.commission.entity.CommissionSubPlan;
import gw.bc.commission.entity.CommissionSubPlanChargePatternRate;
import gw.bc.commission.entity.CommissionSubPlanRate;
import gw.bc.commission.entity.CommissionableChargeItem;
import gw.bc.commission.entity.CondCmsnSubPlan;
import gw.bc.commission.entity.DefaultCmsnSubPlan;
import gw.bc.commission.entity.Incentive;
import gw.bc.commission.entity.PremiumIncentive;
import gw.bc.commission.typekey.PayableCriteria;
import gw.bc.producer.entity.ProducerCode;

import org.junit.Test;

import java.math.BigDecimal;

public class CommissionPlanBuilderTest implements BCTestConstants, MonetaryTestConstants {

  /**
   * Scans the sub plan's rate rows and returns the first whose role is the same typekey instance,
   * compared with ==; it returns null when the role has no row, so a missing rate fails
   * differently from a wrong one.
   */
  private static BigDecimal rate(CommissionSubPlan subPlan, PolicyRole role) {
    for (CommissionSubPlanRate rate : subPlan.getRates()) {
      if (rate.getFieldValue(CommissionSubPlanRate.ROLE_PROP.get()) == role) {
        return (BigDecimal) rate.getFieldValue(CommissionSubPlanRate.RATE_PROP.get());
      }
    }
    return null;
  }

  @Test
  public void newConditionalSubPlanGoesBeforeTheDefault() {
    // Two conditional sub plans are added, First then Second, and only First is given its own
    // primary rate.
    CommissionPlan plan = new CommissionPlanBuilder()
        .withPrimaryRate(PERCENT_10)
        .withSubPlan(new CondCmsnSubPlanBuilder().withName("First").withPrimaryRate(PERCENT_5))
        .withSubPlan(new CondCmsnSubPlanBuilder().withName("Second"))
        .withPremiumIncentive(PERCENT_2, $1000)
        .withPremiumCommissionableItem()
        .create();

    DefaultCmsnSubPlanImpl defaultSubPlan = (DefaultCmsnSubPlanImpl) plan.getDefaultSubPlan();
    // The default sub plan is ordered after every conditional one: with two conditional sub plans
    // it sits at 2.
    assertEquals(2, defaultSubPlan.getSubPlanOrder());
    assertEquals(3, plan.getSubPlans().length);
    for (CommissionSubPlan subPlan : plan.getSubPlans()) {
      if (subPlan instanceof CondCmsnSubPlan) {
        // Conditional sub plans take orders in the sequence they were added: First at 0, Second at
        // 1.
        assertEquals("First".equals(subPlan.getFieldValue(CommissionSubPlan.NAME_PROP.get())) ? 0 : 1,
            subPlan.getFieldValue(CommissionSubPlan.SUBPLANORDER_PROP.get()));
      }
    }

    assertEquals(PERCENT_10, rate(defaultSubPlan, PolicyRole.TC_PRIMARY.get()));
    // A role given no rate still gets a rate row, set to zero.
    assertEquals(BigDecimal.ZERO, rate(defaultSubPlan, PolicyRole.getTypeKey("referrer")));
    // The sub plan array is not in sub plan order: its entry at index 1 is expected to carry
    // PERCENT_5, which only First's builder was given.
    assertEquals(PERCENT_5, rate(plan.getSubPlans()[1], PolicyRole.TC_PRIMARY.get()));

    // The premium incentive and the premium commissionable item both go on the default sub plan,
    // not on a conditional one.
    Incentive[] incentives = (Incentive[]) defaultSubPlan.getFieldValue(CommissionSubPlan.INCENTIVES_PROP.get());
    assertEquals(1, incentives.length);
    assertEquals(PERCENT_2, incentives[0].getFieldValue(PremiumIncentive.BONUSPERCENTAGE_PROP.get()));
    assertEquals($1000, incentives[0].getFieldValue(PremiumIncentive.THRESHOLD_PROP.get()));
    CommissionableChargeItem item = ((CommissionableChargeItem[]) defaultSubPlan.getFieldValue(CommissionSubPlan.COMMISSIONABLECHARGEITEMS_PROP.get()))[0];
    assertSame(ChargePatternKey.PREMIUM.get(), item.getFieldValue(CommissionableChargeItem.CHARGEPATTERN_PROP.get()));
  }

  @Test
  public void subPlanRatesPerRoleAndPerChargePattern() {
    DefaultCmsnSubPlan subPlan = new DefaultCmsnSubPlanBuilder()
        .withBaseRate(PolicyRole.TC_PRIMARY.get(), PERCENT_10)
        .withBaseRate(PolicyRole.TC_PRIMARY.get(), PERCENT_12)
        .withSpecialBaseRateForChargePattern(ChargePatternKey.TAXES.get(), PolicyRole.TC_PRIMARY.get(), PERCENT_3)
        .create();

    assertEquals(1, subPlan.getRates().length);
    assertEquals(PERCENT_12, rate(subPlan, PolicyRole.TC_PRIMARY.get()));
    CommissionSubPlanChargePatternRate special = subPlan.getChargePatternRates()[0];
    assertSame(ChargePatternKey.TAXES.get(), special.getFieldValue(CommissionSubPlanChargePatternRate.CHARGEPATTERN_PROP.get()));
    assertEquals(PERCENT_3, special.getFieldValue(CommissionSubPlanChargePatternRate.RATE_PROP.get()));
  }

  @Test
  public void producerCodeWithANewPlanOfAPrimaryRate() {
    ProducerCode code = new ProducerCodeBuilder()
        .withCommissionPlanNewlyCreatedWithPrimaryRate(PayableCriteria.TC_PAYMENTRECEIVED.get(), PERCENT_15)
        .create();

    CommissionSubPlan subPlan = code.getCommissionPlan().getDefaultSubPlan();
    assertSame(PayableCriteria.TC_PAYMENTRECEIVED.get(), subPlan.getFieldValue(CommissionSubPlan.PAYABLECRITERIA_PROP.get()));
    assertEquals(PERCENT_15, rate(subPlan, PolicyRole.TC_PRIMARY.get()));
    // The new plan takes the producer code's currency.
    assertSame(code.getCurrency(), code.getCommissionPlan().getCurrency());
  }
}
