// Stand-in for the billing platform: money received for an account, policy or producer that could
// not be matched, held in suspense until it is applied to one.
package gw.bc.payment.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.bc.domain.payment.impl.SuspensePaymentImpl;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.entity.Account;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.account.entity.ReportingGroup;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.payment.typekey.SuspensePaymentStatus;
import gw.bc.producer.entity.Producer;
import gw.entity.IEntityPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface SuspensePayment extends InCurrencySilo {
  EntityIntrinsicTypeReference<SuspensePayment> TYPE = new EntityIntrinsicTypeReference<>(SuspensePayment.class, SuspensePaymentImpl.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> AMOUNT_PROP = money("Amount");
  EntityPropertyInfoReference<IEntityPropertyInfo> STATUS_PROP = required("Status", SuspensePaymentStatus.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTDATE_PROP = column("PaymentDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTINSTRUMENT_PROP = link("PaymentInstrument", PaymentInstrument.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNTNUMBER_PROP = column("AccountNumber", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYNUMBER_PROP = column("PolicyNumber", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCERNAME_PROP = column("ProducerName", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> OFFERNUMBER_PROP = column("OfferNumber", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> OFFEROPTION_PROP = column("OfferOption", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> INVOICENUMBER_PROP = column("InvoiceNumber", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> REFNUMBER_PROP = column("RefNumber", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DESCRIPTION_PROP = column("Description", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> REPORTINGGROUP_PROP = link("ReportingGroup", ReportingGroup.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNTAPPLIEDTO_PROP = link("AccountAppliedTo", Account.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYPERIODAPPLIEDTO_PROP = link("PolicyPeriodAppliedTo", PolicyPeriod.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCERAPPLIEDTO_PROP = link("ProducerAppliedTo", Producer.class);

  MonetaryAmount getAmount();

  SuspensePaymentStatus getStatus();

  Date getPaymentDate();

  PaymentInstrument getPaymentInstrument();

  void setPaymentInstrument(PaymentInstrument paymentInstrument);

  void setAccountNumber(String accountNumber);

  void setPolicyNumber(String policyNumber);

  void setProducerName(String producerName);

  void setReportingGroup(ReportingGroup reportingGroup);
}
