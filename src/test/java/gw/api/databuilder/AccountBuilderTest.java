/*
 * Checks what AccountBuilder fills in by default: an account number that is also used as the name,
 * invoice days, plans that share the account's currency, and a primary-payer insured person. It
 * also checks that no payment allocation plan is made while an active one exists, and that
 * asListBill sets the list-bill type, the payment plan, and an invoice stream tied to the default
 * unapplied fund.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gw.bc.account.entity.Account;
import gw.bc.account.entity.AccountContact;
import gw.bc.account.entity.AccountContactRole;
import gw.bc.account.typekey.AccountRole;
import gw.bc.account.typekey.AccountType;
import gw.bc.delinquency.entity.DelinquencyPlan;
import gw.bc.invoice.entity.InvoiceStream;
import gw.bc.invoice.entity.PaymentPlan;
import gw.bc.system.typekey.Periodicity;
import gw.pl.contact.entity.Person;

import org.junit.Test;

public class AccountBuilderTest {

  @Test
  public void accountGetsItsPlansInsuredAndInvoiceDays() {
    Account account = new AccountBuilder().withInvoiceDayOfMonth(5).create();

    String number = (String) account.getFieldValue(Account.ACCOUNTNUMBER_PROP.get());
    // The pattern accepts letters and spaces, a dash, digits, a dash, and then letters and spaces
    // again.
    assertTrue(number, number.matches("[A-Za-z ]+-\\d+-[A-Za-z ]+"));
    assertEquals(number, account.getFieldValue(Account.ACCOUNTNAME_PROP.get()));
    assertEquals(5, account.getFieldValue(Account.INVOICEDAYOFMONTH_PROP.get()));
    // Only the first invoice day is set to 5; the second twice-per-month day is expected to
    // default to 15.
    assertEquals(15, account.getFieldValue(Account.SECONDTWICEPERMONTHINVOICEDAYOFMONTH_PROP.get()));
    assertSame(account.getCurrency(), account.getBillingPlan().getCurrency());
    // The default delinquency plan is expected to carry three reasons.
    assertEquals(3, ((Object[]) account.getDelinquencyPlan().getFieldValue(DelinquencyPlan.DELINQUENCYPLANREASONS_PROP.get())).length);
    assertNotNull(account.getPaymentAllocationPlan());

    // The insured is the first account contact and is expected to be a primary payer, with the
    // insured role first among its roles and a person whose last name is "test".
    AccountContact insured = account.getContacts()[0];
    assertEquals(Boolean.TRUE, insured.getFieldValue(AccountContact.PRIMARYPAYER_PROP.get()));
    assertSame(AccountRole.TC_INSURED.get(), ((AccountContactRole[]) insured.getFieldValue(AccountContact.ROLES_PROP.get()))[0]
        .getFieldValue(AccountContactRole.ROLE_PROP.get()));
    assertEquals("test", ((Person) insured.getFieldValue(AccountContact.CONTACT_PROP.get())).getFieldValue(Person.LASTNAME_PROP.get()));
  }

  @Test
  public void noAllocationPlanIsMadeWhileAnActiveOneExists() {
    // Committing stores this allocation plan, so the account built next gets none of its own.
    new PaymentAllocationPlanBuilder().createAndCommit();

    assertNull(new AccountBuilder().create().getPaymentAllocationPlan());
  }

  @Test
  public void listBillAccountWithItsStreamsAndPaymentPlans() {
    PaymentPlan paymentPlan = new PaymentPlanBuilder().create();

    // asListBill takes the payment plan and a weekly invoice stream builder; the stream built from
    // it is expected to be linked to the account's default unapplied fund.
    Account account = new AccountBuilder().asListBill(paymentPlan, new InvoiceStreamBuilder().weekly()).create();

    assertSame(AccountType.TC_LISTBILL.get(), account.getFieldValue(Account.ACCOUNTTYPE_PROP.get()));
    assertSame(paymentPlan, ((PaymentPlan[]) account.getFieldValue(Account.PAYMENTPLANS_PROP.get()))[0]);
    InvoiceStream stream = ((InvoiceStream[]) account.getFieldValue(Account.INVOICESTREAMS_PROP.get()))[0];
    assertSame(Periodicity.TC_EVERYWEEK.get(), stream.getFieldValue(InvoiceStream.PERIODICITY_PROP.get()));
    assertSame(account.getDefaultUnappliedFund(), stream.getFieldValue(InvoiceStream.UNAPPLIEDFUND_PROP.get()));
  }
}
