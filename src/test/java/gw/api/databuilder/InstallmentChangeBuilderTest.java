/*
 * Checks builders for installment changes and for charge slicing modifiers. One test only requires
 * that an executed changer can be obtained. The other issues a policy period, attaches two
 * modifiers of different billing instruction types to a policy change, and checks that only the
 * modifier matching the change's type shapes the invoice items of its charge.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.billinginstruction.entity.PolicyChange;
import gw.bc.accounting.billinginstruction.typekey.BillingInstruction;
import gw.bc.invoice.entity.ChargeSlicingModifier;
import gw.bc.invoice.entity.InvoiceItem;

import org.junit.Test;

import java.math.BigDecimal;

public class InstallmentChangeBuilderTest implements BCTestConstants, MonetaryTestConstants {

  /** Executing checks that the installments still add up to the issued charge. */
  @Test
  public void changerOnANewlyIssuedChargeExecutes() {
    assertNotNull(new ChangeInstallmentChangerBuilder().asExecuted().getChanger());
  }

  @Test
  public void modifierOfTheInstructionsTypeSlicesItsCharge() {
    PolicyPeriod period = new PolicyPeriodBuilder().onAccount(new AccountBuilder().create()).withPremiumWithDepositAndInstallments($1000).create();
    // This modifier matches a policy change: 25% down and at most three installments.
    ChargeSlicingModifier modifier = new ChargeSlicingModifierBuilder().forBillingInstructionType(BillingInstruction.TC_POLICYCHANGE.get())
        .withDownPaymentPercent(PERCENT_25).withMaximumNumberOfInstallments(3).create();
    // This modifier is for audits, so it must not apply to the policy change below; its limit of
    // one installment would give at most two items.
    ChargeSlicingModifier otherType = new ChargeSlicingModifierBuilder().forBillingInstructionType(BillingInstruction.TC_AUDIT.get())
        .withMaximumNumberOfInstallments(1).create();

    PolicyChange change = new PolicyChangeBillingInstructionBuilder().onPolicyPeriod(period).withChargeAmount($100)
        .withPaymentPlanModifier(modifier).withPaymentPlanModifier(otherType).execute().create();

    InvoiceItem[] items = change.getCharges()[0].getInvoiceItems();
    // Worked numbers: a $100 charge with 25% down gives a $25 deposit, and the rest over three
    // installments gives three of $25, four items in all.
    assertEquals(4, items.length);
    assertEquals(new BigDecimal("25.00"), items[0].getAmount().getAmount());
    assertEquals(new BigDecimal("25.00"), items[3].getAmount().getAmount());
  }
}
