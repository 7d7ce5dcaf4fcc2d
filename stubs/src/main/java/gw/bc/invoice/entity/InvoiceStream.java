// Stand-in for the billing platform: a series of invoices of an account or producer, at its own
// periodicity.
package gw.bc.invoice.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.bc.domain.invoice.impl.InvoiceStreamImpl;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.api.domain.invoice.InvoicePayer;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.Policy;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.accounting.entity.UnappliedFund;
import gw.bc.payment.entity.PaymentInstrument;
import gw.bc.producer.entity.Producer;
import gw.bc.system.typekey.BillDateOrDueDateBilling;
import gw.bc.system.typekey.Periodicity;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface InvoiceStream extends InCurrencySilo {
  EntityIntrinsicTypeReference<InvoiceStream> TYPE = new EntityIntrinsicTypeReference<>(InvoiceStream.class, InvoiceStreamImpl.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNT_PROP = link("Account", Account.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCER_PROP = link("Producer", Producer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICY_PROP = link("Policy", Policy.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> UNAPPLIEDFUND_PROP = link("UnappliedFund", UnappliedFund.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PERIODICITY_PROP = column("Periodicity", Periodicity.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DESCRIPTION_PROP = column("Description", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> OVERRIDINGBILLDATEORDUEDATEBILLING_PROP =
      column("OverridingBillDateOrDueDateBilling", BillDateOrDueDateBilling.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> OVERRIDINGINVOICINGLEADTIME_PROP = column("OverridingInvoicingLeadTime", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> OVERRIDINGPAYMENTINSTRUMENT_PROP = link("OverridingPaymentInstrument", PaymentInstrument.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> OVERRIDINGFIRSTANCHORDATE_PROP = column("OverridingFirstAnchorDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> OVERRIDINGSECONDANCHORDATE_PROP = column("OverridingSecondAnchorDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> INVOICES_PROP = array("Invoices", Invoice.class, "InvoiceStream");

  void setPeriodicity(Periodicity periodicity);

  Invoice[] getInvoices();

  void addToInvoices(Invoice invoice);

  /** The account or producer whose stream it is. */
  default InvoicePayer getInvoicePayer() {
    Account account = (Account) getFieldValue(ACCOUNT_PROP.get());
    return account != null ? account : (Producer) getFieldValue(PRODUCER_PROP.get());
  }
}
