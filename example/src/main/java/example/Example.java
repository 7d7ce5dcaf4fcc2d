package example;

import gw.api.databuilder.AccountBuilder;
import gw.api.databuilder.BCDataBuilder;
import gw.api.databuilder.MonetaryTestConstants;
import gw.api.databuilder.PolicyPeriodBuilder;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.entity.Charge;
import gw.bc.invoice.entity.InvoiceItem;

import java.text.SimpleDateFormat;

/**
 * Does the host's part: gives the builders a fresh bundle of the platform stand-in, builds an
 * account with a policy period issued with a premium charge, commits them and prints the period's
 * charges and their invoice items.
 */
public class Example {
  public static void main(String[] args) {
    BCDataBuilder.resetEntityBundle();

    Account account = new AccountBuilder().create();
    PolicyPeriod period = new PolicyPeriodBuilder().onAccount(account)
        .withPremiumWithDepositAndInstallments(MonetaryTestConstants.$1200).create();
    BCDataBuilder.getEntityBundle().commit();

    SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
    System.out.println("Policy period " + period.getPolicyNumber() + " on account " + account.getFieldValue(Account.ACCOUNTNUMBER_PROP.get()));
    for (Charge charge : period.getCharges()) {
      System.out.println("Charge " + charge.getChargePattern().getChargeCode() + " " + charge.getAmount());
      for (InvoiceItem item : charge.getInvoiceItems()) {
        System.out.println("  " + date.format(item.getEventDate()) + "  " + item.getAmount());
      }
    }
  }
}
