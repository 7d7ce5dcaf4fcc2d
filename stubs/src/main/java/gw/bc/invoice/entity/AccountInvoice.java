// Stand-in for the billing platform: an invoice of an account.
package gw.bc.invoice.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.bc.domain.invoice.impl.InvoiceImpl;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.entity.Account;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface AccountInvoice extends Invoice {
  EntityIntrinsicTypeReference<AccountInvoice> TYPE = new EntityIntrinsicTypeReference<>(AccountInvoice.class, InvoiceImpl.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNT_PROP = link("Account", Account.class);

  @Override
  default Account getPayer() {
    return (Account) getFieldValue(ACCOUNT_PROP.get());
  }
}
