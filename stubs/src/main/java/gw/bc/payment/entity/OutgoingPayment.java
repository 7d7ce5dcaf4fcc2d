// Stand-in for the billing platform: a payment issued to a payee, the base of the outgoing payment
// kinds.
package gw.bc.payment.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.payment.typekey.OutgoingPaymentStatus;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface OutgoingPayment extends InCurrencySilo {
  EntityPropertyInfoReference<IEntityPropertyInfo> AMOUNT_PROP = money("Amount");
  EntityPropertyInfoReference<IEntityPropertyInfo> ISSUEDATE_PROP = column("IssueDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> MAILTO_PROP = column("MailTo", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> MAILTOADDRESS_PROP = column("MailToAddress", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYTO_PROP = column("PayTo", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> REFNUMBER_PROP = column("RefNumber", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> STATUS_PROP = column("Status", OutgoingPaymentStatus.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTINSTRUMENT_PROP = link("PaymentInstrument", PaymentInstrument.class);
}
