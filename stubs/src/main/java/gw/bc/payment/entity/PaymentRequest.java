// Stand-in for the billing platform: a request to draft an account's payment instrument for an
// invoice. An automatic request is drafted the billing plan's draft interval before the invoice is
// due, and requested its request interval before the invoice is due.
package gw.bc.payment.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.pl.system.util.DateTimeUtil;

import gw.api.util.DateUtil;
import gw.bc.account.entity.Account;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.invoice.entity.AccountInvoice;
import gw.bc.invoice.entity.BillingPlan;
import gw.bc.payment.typekey.PaymentRequestStatus;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface PaymentRequest extends InCurrencySilo {
  EntityIntrinsicTypeReference<PaymentRequest> TYPE = new EntityIntrinsicTypeReference<>(PaymentRequest.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNT_PROP = link("Account", Account.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> INVOICE_PROP = link("Invoice", AccountInvoice.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> AMOUNT_PROP = money("Amount");
  EntityPropertyInfoReference<IEntityPropertyInfo> STATUS_PROP = required("Status", PaymentRequestStatus.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> STATUSDATE_PROP = column("StatusDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> REQUESTDATE_PROP = column("RequestDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DRAFTDATE_PROP = column("DraftDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTINSTRUMENT_PROP = link("PaymentInstrument", PaymentInstrument.class);

  Account getAccount();

  AccountInvoice getInvoice();

  void setStatus(PaymentRequestStatus status);

  void setStatusDate(Date date);

  void setRequestDate(Date date);

  void setDraftDate(Date date);

  void setPaymentInstrument(PaymentInstrument paymentInstrument);

  /** The invoice's due date, less the billing plan's draft interval; today without an invoice. */
  default Date getAutomaticDraftDate() {
    return daysBeforeDue(BillingPlan.DRAFTINTERVAL_PROP.get());
  }

  /** The invoice's due date, less the billing plan's request interval; today without an invoice. */
  default Date getAutomaticRequestDate() {
    return daysBeforeDue(BillingPlan.REQUESTINTERVAL_PROP.get());
  }

  private Date daysBeforeDue(gw.lang.reflect.IPropertyInfo interval) {
    Date date = getInvoice() == null ? DateTimeUtil.getTodaysDate() : getInvoice().getDueDate();
    BillingPlan plan = getAccount() == null ? null : getAccount().getBillingPlan();
    Integer days = plan == null ? null : (Integer) plan.getFieldValue(interval);
    return DateUtil.addDays(date, days == null ? 0 : -days);
  }
}
