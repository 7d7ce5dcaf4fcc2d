// Stand-in for the billing platform: money paid out to a recipient, the base of the disbursement
// kinds.
package gw.bc.disbursement.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import gw.bc.account.entity.ReportingGroup;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.disbursement.typekey.DisbursementStatus;
import gw.bc.disbursement.typekey.Reason;
import gw.bc.payment.entity.PaymentInstrument;
import gw.entity.IEntityPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface Disbursement extends InCurrencySilo {
  EntityPropertyInfoReference<IEntityPropertyInfo> AMOUNT_PROP = money("Amount");
  EntityPropertyInfoReference<IEntityPropertyInfo> ADDRESS_PROP = column("Address", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> MAILTO_PROP = column("MailTo", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYTO_PROP = column("PayTo", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DUEDATE_PROP = column("DueDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> REASON_PROP = column("Reason", Reason.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> STATUS_PROP = column("Status", DisbursementStatus.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTINSTRUMENT_PROP = link("PaymentInstrument", PaymentInstrument.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> REPORTINGGROUP_PROP = link("ReportingGroup", ReportingGroup.class);

  MonetaryAmount getAmount();

  Date getDueDate();

  void setDueDate(Date dueDate);

  PaymentInstrument getPaymentInstrument();

  void setPaymentInstrument(PaymentInstrument paymentInstrument);

  void setReportingGroup(ReportingGroup reportingGroup);

  /** Takes the amount out of what it pays from, each kind its own. */
  void makeDisbursement();
}
