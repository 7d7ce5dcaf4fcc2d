// Stand-in for the billing platform: the Producer entity.
package gw.bc.producer.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.bc.util.BCEntities;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.api.domain.invoice.InvoicePayer;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.ReportingGroup;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.accounting.entity.TAccountOwner;
import gw.bc.accounting.entity.UnappliedFund;
import gw.bc.community.entity.UserCoreExt;
import gw.bc.invoice.entity.Invoice;
import gw.bc.invoice.entity.InvoiceStream;
import gw.bc.invoice.entity.StatementInvoice;
import gw.bc.invoice.typekey.InvoiceStatus;
import gw.bc.payment.entity.PaymentInstrument;
import gw.bc.producer.agencybill.entity.AgencyBillCycle;
import gw.bc.producer.agencybill.entity.AgencyBillPlan;
import gw.bc.producer.typekey.ProducerTier;
import gw.entity.IEntityPropertyInfo;
import gw.pl.contact.entity.Contact;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.security.entity.SecurityZone;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public interface Producer extends InCurrencySilo, InvoicePayer, TAccountOwner {
  EntityIntrinsicTypeReference<Producer> TYPE = new EntityIntrinsicTypeReference<>(Producer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> NAME_PROP = required("Name", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TIER_PROP = column("Tier", ProducerTier.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> SUSPENDNEGATIVEAMOUNTS_PROP = column("SuspendNegativeAmounts", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> SECURITYZONE_PROP = link("SecurityZone", SecurityZone.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNTREP_PROP = link("AccountRep", UserCoreExt.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> AGENCYBILLPLAN_PROP = link("AgencyBillPlan", AgencyBillPlan.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> REPORTINGGROUP_PROP = link("ReportingGroup", ReportingGroup.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DEFAULTPAYMENTINSTRUMENT_PROP = link("DefaultPaymentInstrument", PaymentInstrument.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCERPAYMENTRECURRABLE_PROP = link("ProducerPaymentRecurrable", ProducerPaymentRecurrable.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CONTACTS_PROP = array("Contacts", ProducerContact.class, "Producer");
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCERCODES_PROP = array("ProducerCodes", ProducerCode.class, "Producer");
  EntityPropertyInfoReference<IEntityPropertyInfo> AGENCYBILLCYCLES_PROP = array("AgencyBillCycles", AgencyBillCycle.class, "Producer");
  EntityPropertyInfoReference<IEntityPropertyInfo> UNAPPLIEDFUND_PROP = link("UnappliedFund", UnappliedFund.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> INVOICESTREAMS_PROP = array("InvoiceStreams", InvoiceStream.class, "Producer");

  AgencyBillPlan getAgencyBillPlan();

  void setAgencyBillPlan(AgencyBillPlan agencyBillPlan);

  PaymentInstrument getDefaultPaymentInstrument();

  void setDefaultPaymentInstrument(PaymentInstrument paymentInstrument);

  void setReportingGroup(ReportingGroup reportingGroup);

  ProducerContact[] getContacts();

  void addToContacts(ProducerContact producerContact);

  void removeFromContacts(ProducerContact producerContact);

  /** Adds the contact as a new producer contact. */
  default void addToContacts(Contact contact) {
    ProducerContact producerContact = BCEntities.create(ProducerContact.TYPE, getBundle());
    producerContact.setContact(contact);
    addToContacts(producerContact);
  }

  ProducerCode[] getProducerCodes();

  AgencyBillCycle[] getAgencyBillCycles();

  InvoiceStream[] getInvoiceStreams();

  /** The statements of the producer's agency bill cycles and invoice streams. */
  @Override
  default List<Invoice> getInvoicesSortedByEventDate() {
    Set<Invoice> invoices = new LinkedHashSet<>();
    for (AgencyBillCycle cycle : getAgencyBillCycles()) {
      if (cycle.getStatementInvoice() != null) {
        invoices.add(cycle.getStatementInvoice());
      }
    }
    for (InvoiceStream stream : getInvoiceStreams()) {
      invoices.addAll(List.of(stream.getInvoices()));
    }
    List<Invoice> sorted = new ArrayList<>(invoices);
    sorted.sort(Comparator.comparing(Invoice::getEventDate));
    return sorted;
  }

  default List<AgencyBillCycle> getAgencyBillCyclesSorted(Comparator<AgencyBillCycle> order) {
    List<AgencyBillCycle> cycles = new ArrayList<>(List.of(getAgencyBillCycles()));
    cycles.sort(order);
    return cycles;
  }

  /** The producer's earliest statement that is still planned, or null. */
  default StatementInvoice getNextPlannedInvoice() {
    for (Invoice invoice : getInvoicesSortedByEventDate()) {
      if (invoice instanceof StatementInvoice && invoice.getStatus() == InvoiceStatus.TC_PLANNED.get()) {
        return (StatementInvoice) invoice;
      }
    }
    return null;
  }

  /** The producer's own unapplied fund, made with the producer. */
  default UnappliedFund getUnappliedFund() {
    UnappliedFund fund = (UnappliedFund) getFieldValue(UNAPPLIEDFUND_PROP.get());
    if (fund == null) {
      fund = BCEntities.createWithSameCurrencyAs(UnappliedFund.TYPE, this);
      setFieldValue(UNAPPLIEDFUND_PROP.get(), fund);
    }
    return fund;
  }

  void addToProducerCodes(ProducerCode producerCode);

  /** The producer's payment schedule, made with the producer. */
  default ProducerPaymentRecurrable getProducerPaymentRecurrable() {
    ProducerPaymentRecurrable recurrable = (ProducerPaymentRecurrable) getFieldValue(PRODUCERPAYMENTRECURRABLE_PROP.get());
    if (recurrable == null) {
      recurrable = BCEntities.create(ProducerPaymentRecurrable.TYPE, getBundle());
      setFieldValue(PRODUCERPAYMENTRECURRABLE_PROP.get(), recurrable);
    }
    return recurrable;
  }

  /** A producer's T-accounts have no account to pay them. */
  @Override
  default Account getDefaultPayer() {
    return null;
  }
}
