package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gw.api.domain.accounting.ChargePatternKey;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.billinginstruction.entity.General;
import gw.bc.accounting.config.entity.ChargePattern;
import gw.bc.accounting.entity.Charge;
import gw.bc.accounting.typekey.ChargeHoldStatus;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.invoice.typekey.InvoiceItemType;

import org.junit.Test;

/**
 * Builds premium, tax and held account charges through the charge builder and director, and checks
 * their owner, billing instruction, hold status and invoice items. It also checks the two ways a
 * charge is refused: a pattern meant for another owner type raises IllegalStateException with an
 * exact message, and a charge with no billing instruction raises NullPointerException.
 */
public class ChargeBuilderTest implements MonetaryTestConstants {

  @Test
  public void chargesOfEachKindOnTheirOwners() {
    Account account = new AccountBuilder().create();
    PolicyPeriod period = new PolicyPeriodBuilder().onAccount(account).create();

    Charge premium = ChargeDirector.newPremiumCharge(period, $500).createAndExecuteBillingInstruction();
    assertSame(period, premium.getTAccountOwner());
    assertTrue(premium.getFieldValue(Charge.BILLINGINSTRUCTION_PROP.get()) instanceof General);
    // The test expects 11 invoice items for the $500 premium on the period's default plan.
    assertEquals(11, premium.getInvoiceItems().length);

    Charge taxes = new ChargeBuilder().asTaxes().onPolicyPeriodWithGeneralBI(period).withAmount($50).createAndExecuteBillingInstruction();
    assertSame(ChargePatternKey.TAXES.get(), taxes.getChargePattern());
    // A charge not built as held has no hold status at all, rather than some "not held" value.
    assertNull(taxes.getFieldValue(Charge.HOLDSTATUS_PROP.get()));

    ChargePattern fee = new ImmediateChargePatternBuilder().forAccount().create();
    Charge held = new ChargeBuilder().asChargePattern(fee).onAccountWithAccountGeneralBI(account).withAmount($25).asHeld()
        .createAndCommit();
    assertSame(account, held.getTAccountOwner());
    assertSame(ChargeHoldStatus.TC_MANUAL.get(), held.getFieldValue(Charge.HOLDSTATUS_PROP.get()));
    InvoiceItem[] items = held.getInvoiceItems();
    // An immediate charge is billed as one one-time item, not spread over installments.
    assertEquals(1, items.length);
    assertSame(InvoiceItemType.TC_ONETIME.get(), items[0].getFieldValue(InvoiceItem.TYPE_PROP.get()));
  }

  @Test
  public void chargeOfAPatternForAnotherOwnerIsRefused() {
    Account account = new AccountBuilder().create();
    try {
      new ChargeBuilder().asPremium().onAccountWithAccountGeneralBI(account).createAndExecuteBillingInstruction();
    } catch (IllegalStateException e) {
      // The message is compared in full, so any change to its wording breaks this test.
      assertEquals("Charge of type 'Premium' cannot be added to TAccountOwner 'Account'. Intended for TAccountOwner 'PolicyPeriod'",
          e.getMessage());
      return;
    }
    // Reached only if no exception was thrown, which means the premium charge was wrongly accepted
    // on the account.
    throw new AssertionError("premium charge added to an account");
  }

  @Test(expected = NullPointerException.class)
  public void chargeWithoutABillingInstructionIsRefused() {
    // No owner or billing instruction is given, so the builder fails with a NullPointerException.
    new ChargeBuilder().asPremium().createAndExecuteBillingInstruction();
  }
}
