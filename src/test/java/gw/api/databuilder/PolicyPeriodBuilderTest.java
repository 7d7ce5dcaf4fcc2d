/*
 * Checks that the policy period and issuance builders hang a period on an account's policy with
 * its producer codes, contacts and payment plan. They also bill the premium as invoice items whose
 * amounts add up to the charge. For a list bill period the items must go to the payer account and
 * its invoice stream rather than to the period's own account. Running charges due on the account
 * must make due the invoices whose dates have come and leave later ones planned.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elnovio.bc.system.internal.InternalMethods;
import com.elnovio.pl.system.util.DateTimeUtil;

import gw.bc.account.entity.Account;
import gw.bc.account.entity.PolicyCommission;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.account.entity.PolicyPeriodContact;
import gw.bc.account.typekey.PolicyRole;
import gw.bc.accounting.entity.Charge;
import gw.bc.invoice.entity.AccountInvoice;
import gw.bc.invoice.entity.Invoice;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.invoice.entity.InvoiceStream;
import gw.bc.invoice.entity.PaymentPlan;
import gw.bc.invoice.typekey.InvoiceItemType;
import gw.bc.invoice.typekey.InvoiceStatus;
import gw.bc.producer.entity.ProducerCode;
import gw.bc.system.typekey.Periodicity;
import gw.pl.contact.entity.Person;
import gw.pl.currency.MonetaryAmount;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Arrays;

public class PolicyPeriodBuilderTest implements BCTestConstants, MonetaryTestConstants {

  @Test
  public void issuanceBillsTheChargesAsThePaymentPlanSplitsThem() {
    // The plan is quarterly with 25% down, which fixes the deposit checked below.
    PolicyPeriod period = new IssuanceBuilder().withPaymentPlanNewlyCreated(Periodicity.TC_QUARTERLY.get(), PERCENT_25).create();

    Account account = period.getAccount();
    assertTrue(Arrays.asList((Object[]) account.getFieldValue(Account.POLICIES_PROP.get())).contains(period.getPolicy()));
    PaymentPlan plan = period.getPaymentPlan();
    assertEquals(PERCENT_25, plan.getFieldValue(PaymentPlan.DOWNPAYMENTPERCENT_PROP.get()));
    PolicyCommission commission = period.getPrimaryPolicyCommission();
    assertSame(PolicyRole.TC_PRIMARY.get(), commission.getFieldValue(PolicyCommission.ROLE_PROP.get()));
    assertNotNull(commission.getProducerCode().getProducer());

    Charge premium = period.getCharges().get(0);
    assertEquals(new MonetaryAmount(new BigDecimal("1000"), period.getCurrency()), premium.getAmount());
    InvoiceItem[] items = premium.getInvoiceItems();
    // Worked numbers: the $1000 premium gives a $250 deposit, 25% of it, and the remaining $750
    // spread over ten more items, eleven in all.
    assertEquals(11, items.length);
    assertSame(InvoiceItemType.TC_DEPOSIT.get(), items[0].getFieldValue(InvoiceItem.TYPE_PROP.get()));
    assertEquals(new BigDecimal("250.00"), items[0].getAmount().getAmount());
    // The deposit is dated on the period's effective date, and each later item must come strictly
    // after the one before it.
    assertEquals(period.getPolicyPerEffDate(), items[0].getEventDate());
    MonetaryAmount total = items[0].getAmount();
    for (int i = 1; i < items.length; i++) {
      total = total.add(items[i].getAmount());
      assertTrue(items[i].getEventDate().after(items[i - 1].getEventDate()));
      assertSame(account, items[i].getInvoice().getFieldValue(AccountInvoice.ACCOUNT_PROP.get()));
    }
    // The items must add up exactly to the premium, with nothing lost to rounding.
    assertEquals(premium.getAmount(), total);
  }

  @Test
  public void periodHangsOnAPolicyOfTheAccountWithItsProducerCodes() {
    Account account = new AccountBuilder().create();
    ProducerCode code = new ProducerCodeBuilder().onDefaultProducer().create();

    Person insured = new PersonBuilder().create();
    PolicyPeriod issued = new PolicyPeriodBuilder().onAccount(account).withPrimaryProducerCode(code).withContact(insured)
        .withPremiumWithDepositAndInstallments($1000).create();
    // Without issuance the period hangs on the account but has no charges.
    PolicyPeriod notIssued = new PolicyPeriodBuilder().onAccount(account).withNoIssuance()
        .withPremiumWithDepositAndInstallments($1000).create();

    assertSame(account, issued.getAccount());
    assertSame(code, issued.getPrimaryPolicyCommission().getProducerCode());
    assertSame(insured, issued.getContacts()[0].getFieldValue(PolicyPeriodContact.CONTACT_PROP.get()));
    assertEquals($1000, issued.getCharges().get(0).getAmount());
    assertSame(account, notIssued.getAccount());
    assertEquals(0, notIssued.getCharges().size());
  }

  @Test
  public void listBillPeriodIsBilledToThePayerAccountOnItsStream() {
    Account payer = new AccountBuilder().asListBillWithDefaults().create();
    // The payer's first invoice stream and payment plan, made by the list bill defaults, are the
    // ones handed to the period below.
    InvoiceStream stream = ((InvoiceStream[]) payer.getFieldValue(Account.INVOICESTREAMS_PROP.get()))[0];
    PaymentPlan plan = ((PaymentPlan[]) payer.getFieldValue(Account.PAYMENTPLANS_PROP.get()))[0];

    // The period belongs to a separate new account, so any item billed to the payer proves the
    // list bill routing.
    PolicyPeriod period = new PolicyPeriodBuilder().onAccount(new AccountBuilder().create())
        .withListBillAccount(payer, plan, stream).withPremiumWithDepositAndInstallments($1000).create();

    for (InvoiceItem item : period.getInvoiceItems()) {
      assertSame(payer, item.getInvoice().getFieldValue(AccountInvoice.ACCOUNT_PROP.get()));
      assertSame(stream, item.getInvoice().getFieldValue(Invoice.INVOICESTREAM_PROP.get()));
    }
  }

  @Test
  public void chargesDueBillAndMakeDueTheInvoicesWhoseDatesHaveCome() {
    // The period started one year ago, so the earliest invoice dates are already past.
    PolicyPeriod period = new IssuanceBuilder().withPaymentPlanNewlyCreatedQuarterly()
        .withOneYearPeriodStartingOn(DateTimeUtil.addYears(DateTimeUtil.getTodaysDate(), -1)).create();

    // Running charges due on the account is what moves invoices whose dates have come from planned
    // to due.
    InternalMethods.asAccountInternal(period.getAccount()).onChargesDue();

    InvoiceItem[] items = period.getInvoiceItems();
    assertSame(InvoiceStatus.TC_DUE.get(), items[0].getInvoice().getStatus());
    // The last invoice must still be planned, so its date must not yet have come.
    assertSame(InvoiceStatus.TC_PLANNED.get(), items[items.length - 1].getInvoice().getStatus());
  }
}
