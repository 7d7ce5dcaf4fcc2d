/*
 * Builds AccountInvoice beans. Overriding onInvoiceStream also sets the invoice's account to the
 * stream's invoice payer, which is cast to Account. A stream whose payer is not an Account
 * therefore throws a ClassCastException.
 */
package gw.api.databuilder;

import gw.bc.account.entity.Account;
import gw.bc.invoice.entity.AccountInvoice;
import gw.bc.invoice.entity.InvoiceStream;

public class AccountInvoiceBuilder extends AbstractInvoiceBuilder<AccountInvoice, AccountInvoiceBuilder> {

  public AccountInvoiceBuilder() {
    super(AccountInvoice.TYPE.get());
  }

  @Override
  public AccountInvoiceBuilder onInvoiceStream(InvoiceStream invoiceStream) {
    super.onInvoiceStream(invoiceStream);
    this.withAccount((Account) invoiceStream.getInvoicePayer());
    return this;
  }

  private AccountInvoiceBuilder withAccount(Account account) {
    set(AccountInvoice.ACCOUNT_PROP.get(), account);
    return this;
  }
}
