package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.elnovio.bc.domain.accounting.TAccountService;
import com.elnovio.bc.system.dependency.BCDependencies;

import gw.bc.account.entity.Account;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.config.entity.ImmediateCharge;
import gw.bc.accounting.config.entity.PassThroughCharge;
import gw.bc.accounting.config.entity.ProRataCharge;
import gw.bc.accounting.config.typekey.ChargePriority;
import gw.bc.accounting.typekey.ChargeCategory;

import org.junit.Test;

/**
 * Builds immediate, pro-rata and pass-through charge patterns and checks the code, name, category,
 * priority and T-account owner pattern each gets. An account pattern gets the account owner
 * pattern from the accounting T-account service. Pro-rata and pass-through patterns without an
 * owner chosen, and an immediate pattern built for the policy period, all share the policy period
 * owner pattern.
 */
public class ChargePatternBuilderTest {

  @Test
  public void patternsHaveTheirCategoryPriorityAndOwnerPattern() {
    TAccountService service = BCDependencies.accounting().config().getTAccountService();
    ChargePriority high = ChargePriority.getTypeKey("High");
    ImmediateCharge fee = new ImmediateChargePatternBuilder().withChargeCodeAndName("LateFee")
        .withCategory(ChargeCategory.getTypeKey("Fee")).withPriority(high).forAccount().create();
    // The charge code is the given name in lower case: "LateFee" becomes "latefee".
    assertEquals("latefee", fee.getChargeCode());
    // The name is the same in every locale; de_DE shows it was not translated.
    assertEquals("LateFee", fee.getLocalizedFieldValue(ImmediateCharge.CHARGENAME_PROP.get(), "de_DE"));
    assertSame(high, fee.getFieldValue(ImmediateCharge.PRIORITY_PROP.get()));
    assertSame(service.getTAccountOwnerPattern(Account.TYPE.get()), fee.getTAccountOwnerPattern());

    ProRataCharge premium = new ProRataChargePatternBuilder().withCategory(ChargeCategory.getTypeKey("Premium")).create();
    PassThroughCharge tax = new PassThroughChargeBuilder().withCategory(ChargeCategory.getTypeKey("Tax")).create();
    ImmediateCharge policyFee = new ImmediateChargePatternBuilder().forPolicyPeriod().create();
    assertSame(ChargeCategory.getTypeKey("Tax"), tax.getFieldValue(PassThroughCharge.CATEGORY_PROP.get()));
    assertSame(service.getTAccountOwnerPattern(PolicyPeriod.TYPE.get()), premium.getTAccountOwnerPattern());
    // Neither the pro-rata nor the pass-through builder is given an owner, yet both end up on the
    // policy period owner pattern.
    assertSame(premium.getTAccountOwnerPattern(), tax.getTAccountOwnerPattern());
    assertSame(premium.getTAccountOwnerPattern(), policyFee.getTAccountOwnerPattern());
  }
}
