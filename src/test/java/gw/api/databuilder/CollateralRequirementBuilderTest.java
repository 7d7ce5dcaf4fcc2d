/*
 * Exercises the collateral-requirement and letter-of-credit builders against one account, checking
 * that each builder option lands in the matching field of the created entity. All five objects are
 * built on the same account, so they share its single Collateral, and the test compares that
 * Collateral's requirement array with the order of creation.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import gw.bc.account.entity.Account;
import gw.bc.account.entity.Collateral;
import gw.bc.account.entity.CollateralRequirement;
import gw.bc.account.entity.LetterOfCredit;
import gw.bc.account.typekey.CollateralRequirementType;
import gw.bc.account.typekey.ComplianceStatus;
import gw.bc.account.typekey.LetterOfCreditStatus;

import org.junit.Test;

import java.util.Arrays;

public class CollateralRequirementBuilderTest implements BCTestConstants, MonetaryTestConstants {

  @Test
  public void requirementsOfEachKindAndALetterOfCreditOnAnAccountsCollateral() {
    Account account = new AccountBuilder().create();
    // Each builder is attached to the account before create, so the requirement joins that
    // account's Collateral rather than a separate one.
    CollateralRequirement loc = new CollateralRequirementBuilder().onAccount(account).asLetterOfCredit().create();
    CollateralRequirement cashCharged = new CollateralRequirementBuilder().onAccount(account).asCashWithInitialCharge().create();
    CollateralRequirement cash = new CollateralRequirementBuilder().onAccount(account).asCashWithoutInitialCharge().create();
    CollateralRequirement mixed = new CollateralRequirementBuilder().onAccount(account).asMixed().asClosed().create();
    LetterOfCredit letter = new LetterOfCreditBuilder().onAccount(account).asCurrent().create();

    Collateral collateral = account.getCollateral();
    // Requirements come back in creation order, loc first and mixed last; the field value is cast
    // to Object[] so Arrays.asList spreads its elements instead of wrapping the array as one
    // element.
    assertEquals(Arrays.asList(loc, cashCharged, cash, mixed),
        Arrays.asList((Object[]) collateral.getFieldValue(Collateral.REQUIREMENTS_PROP.get())));
    assertSame(CollateralRequirementType.TC_LOC.get(), loc.getFieldValue(CollateralRequirement.REQUIREMENTTYPE_PROP.get()));
    assertSame(CollateralRequirementType.TC_CASH.get(), cash.getFieldValue(CollateralRequirement.REQUIREMENTTYPE_PROP.get()));
    // The two cash options differ in the create-charge flag: TRUE with the initial charge, FALSE
    // without.
    assertEquals(Boolean.TRUE, cashCharged.getFieldValue(CollateralRequirement.CREATECHARGE_PROP.get()));
    assertEquals(Boolean.FALSE, cash.getFieldValue(CollateralRequirement.CREATECHARGE_PROP.get()));
    assertSame(CollateralRequirementType.TC_MIXED.get(), mixed.getFieldValue(CollateralRequirement.REQUIREMENTTYPE_PROP.get()));
    assertSame(ComplianceStatus.TC_CLOSED.get(), mixed.getFieldValue(CollateralRequirement.COMPLIANCE_PROP.get()));

    // The letter of credit is built through its own builder yet points to the same Collateral
    // instance that holds the requirements.
    assertSame(collateral, letter.getFieldValue(LetterOfCredit.COLLATERAL_PROP.get()));
    assertSame(LetterOfCreditStatus.TC_CURRENT.get(), letter.getFieldValue(LetterOfCredit.STATUS_PROP.get()));
  }
}
