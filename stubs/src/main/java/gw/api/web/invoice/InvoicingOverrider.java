// Stand-in for the billing platform: who pays a policy period's or charge's items, and on which
// invoice stream, where not the owner's account.
package gw.api.web.invoice;

import gw.bc.account.entity.Account;
import gw.bc.invoice.entity.InvoiceStream;

public class InvoicingOverrider {
  private Account _overridingPayerAccount;
  private InvoiceStream _overridingInvoiceStream;

  public InvoicingOverrider withOverridingPayerAccount(Account account) {
    _overridingPayerAccount = account;
    return this;
  }

  public InvoicingOverrider withOverridingInvoiceStream(InvoiceStream invoiceStream) {
    _overridingInvoiceStream = invoiceStream;
    return this;
  }

  public Account getOverridingPayerAccount() {
    return _overridingPayerAccount;
  }

  public InvoiceStream getOverridingInvoiceStream() {
    return _overridingInvoiceStream;
  }
}
