package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import gw.api.domain.accounting.ChargePatternKey;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.CollateralRequirement;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.billinginstruction.entity.BillingInstruction;
import gw.bc.accounting.billinginstruction.entity.NewRenewal;
import gw.bc.accounting.billinginstruction.entity.Renewal;
import gw.bc.accounting.billinginstruction.entity.Rewrite;
import gw.bc.accounting.entity.Charge;
import gw.bc.invoice.entity.AccountInvoice;
import gw.bc.invoice.entity.InvoiceItem;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.core.Bundle;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * Executes policy-level and account-level billing instruction builders and checks where their
 * charges land. Policy instructions add charges to the period they name, in execution order, and
 * bill them to that period's account. Renewal, rewrite and new renewal builders create or adopt a
 * period and put their premium first on it. Account instructions put charges on the account, its
 * collateral, or a collateral requirement, which is found again by matching charge amounts.
 */
public class BillingInstructionBuilderTest implements MonetaryTestConstants {

  /**
   * Returns the billing instruction that created the charge at this index of the period's charge
   * list.
   */
  private static BillingInstruction chargedOn(PolicyPeriod period, int index) {
    return (BillingInstruction) period.getCharges().get(index).getFieldValue(Charge.BILLINGINSTRUCTION_PROP.get());
  }

  @Test
  public void policyInstructionsAddTheirChargesToThePeriodTheyName() {
    Account account = new AccountBuilder().create();
    PolicyPeriod period = new PolicyPeriodBuilder().onAccount(account).withPremiumWithDepositAndInstallments($1000).create();

    List<BillingInstruction> instructions = Arrays.asList(
        new PolicyChangeBillingInstructionBuilder().onPolicyPeriod(period).withChargeAmount($100).execute().create(),
        new CancellationBuilder().onPolicyPeriod(period).withPremiumChargeOf(MINUS$300).execute().create(),
        new ReinstatementBillingInstructionBuilder().onPolicyPeriod(period).withPremiumChargeOf($300).execute().create(),
        new AuditBuilder().withAuditPolicyPeriod(period).withPremiumChargeOf($50).execute().create(),
        new PremiumReportBIBuilder().withPolicyPeriod(period).withPremiumChargeOf($200).execute().create(),
        new GeneralBillingInstructionBuilder().onPolicyPeriod(period).withTaxesChargeOf($10).execute().create());

    // 7 charges: the period's original premium plus one from each of the six instructions.
    assertEquals(7, period.getCharges().size());
    for (int i = 0; i < instructions.size(); i++) {
      // Index i + 1 skips charge 0, the period's original premium, and relies on charges being
      // listed in the order the instructions ran.
      assertSame(instructions.get(i), chargedOn(period, i + 1));
      assertSame(account, period.getCharges().get(i + 1).getInvoiceItems()[0].getInvoice().getFieldValue(AccountInvoice.ACCOUNT_PROP.get()));
    }

    Renewal renewal = new RenewalBillingInstructionBuilder().withPriorPolicyPeriod(period).withTermNumber(7)
        .withPremiumChargeOf($1200).execute().create();
    PolicyPeriod renewed = renewal.getNewPolicyPeriod();
    assertSame(period.getPolicy(), renewed.getPolicy());
    // The renewed period stays on the same policy and starts on the date the prior period expires.
    assertEquals(period.getPolicyPerExpirDate(), renewed.getPolicyPerEffDate());
    assertEquals(7, renewed.getFieldValue(PolicyPeriod.TERMNUMBER_PROP.get()));
    assertSame(renewal, chargedOn(renewed, 0));

    Rewrite rewrite = new RewriteBillingInstructionBuilder().withPriorPolicyPeriod(period).withPremiumChargeOf($1200).execute().create();
    assertSame(account, rewrite.getNewPolicyPeriod().getAccount());

    Account other = new AccountBuilder().create();
    // The period is built without issuance; the new renewal instruction attaches it to the other
    // account.
    PolicyPeriod fromElsewhere = new PolicyPeriodBuilder().withNoIssuance().create();
    NewRenewal newRenewal = new NewRenewalBillingInstructionBuilder().withAccount(other).withPolicyPeriod(fromElsewhere)
        .withPremiumChargeOf($500).execute().create();
    assertSame(other, fromElsewhere.getAccount());
    assertSame(newRenewal, chargedOn(fromElsewhere, 0));
  }

  @Test
  public void accountInstructionsAddTheirChargesToTheAccountOrItsCollateral() {
    Account account = new AccountBuilder().create();
    CollateralRequirement requirement = new Bundle().newBeanInstance(CollateralRequirement.TYPE.get());
    // The requirement is made in its own bundle and tied to the account's collateral, so its
    // charge can be told apart from the collateral's own.
    requirement.setFieldValue(CollateralRequirement.COLLATERAL_PROP.get(), account.getCollateral());

    new AccountGeneralBillingInstructionBuilder().onAccount(account).withCharge($25, ChargePatternKey.ACCOUNTLATEFEE.get()).execute().create();
    new CollateralBIBuilder().onAccount(account).withCharge($100, ChargePatternKey.COLLATERALFULFILMENT.get()).execute().create();
    new SegregatedCollReqBIBuilder().onAccount(account).withSegregatedCollateralRequirement(requirement)
        .withCharge($200, ChargePatternKey.COLLATERALREQUIREMTNFULFILMENT.get()).execute().create();

    // The late fee is expected as the account's first charge.
    Charge lateFee = ((Charge[]) account.getFieldValue(Account.CHARGES_PROP.get()))[0];
    assertEquals($25, lateFee.getAmount());
    assertSame(account.getCollateral(), chargeOwnerOf(account.getInvoices(), $100));
    assertSame(requirement, chargeOwnerOf(account.getInvoices(), $200));
  }

  /**
   * Returns the T-account owner of the first invoiced charge whose amount equals the given amount,
   * or null if there is none; $100 and $200 are each used by one charge only, so each lookup is
   * unambiguous.
   */
  private static Object chargeOwnerOf(AccountInvoice[] invoices, MonetaryAmount amount) {
    for (AccountInvoice invoice : invoices) {
      for (InvoiceItem item : invoice.getInvoiceItems()) {
        Charge charge = (Charge) item.getFieldValue(InvoiceItem.CHARGE_PROP.get());
        if (charge.getAmount().equals(amount)) {
          return charge.getTAccountOwner();
        }
      }
    }
    return null;
  }
}
