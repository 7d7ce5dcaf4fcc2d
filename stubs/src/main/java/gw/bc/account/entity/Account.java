// Stand-in for the billing platform: the Account entity, the customer that pays its policies.
package gw.bc.account.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.bc.domain.billinginstruction.BillingInstructionExecutor;
import com.elnovio.bc.util.BCEntities;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.api.domain.delinquency.DelinquencyTarget;
import gw.api.domain.invoice.InvoicePayer;
import gw.bc.account.typekey.AccountSegment;
import gw.bc.account.typekey.AccountType;
import gw.bc.account.typekey.BillingLevel;
import gw.bc.account.typekey.DelinquencyStatus;
import gw.bc.account.typekey.InvoiceDeliveryMethod;
import gw.bc.accounting.entity.Charge;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.accounting.entity.TAccountOwner;
import gw.bc.accounting.entity.UnappliedFund;
import gw.bc.delinquency.entity.CollectionAgency;
import gw.bc.delinquency.entity.DelinquencyPlan;
import gw.bc.invoice.entity.AccountInvoice;
import gw.bc.invoice.entity.BillingPlan;
import gw.bc.invoice.entity.Invoice;
import gw.bc.invoice.entity.InvoiceStream;
import gw.bc.invoice.entity.PaymentPlan;
import gw.bc.note.entity.NoteCoreExt;
import gw.bc.payment.entity.PaymentInstrument;
import gw.bc.payment.typekey.PolicyLevelPaymentOption;
import gw.bc.system.typekey.BillDateOrDueDateBilling;
import gw.bc.system.typekey.DayOfWeek;
import gw.entity.IEntityPropertyInfo;
import gw.pl.contact.typekey.CustomerServiceTier;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.security.entity.SecurityZone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public interface Account extends InCurrencySilo, TAccountOwner, InvoicePayer, DelinquencyTarget {
  EntityIntrinsicTypeReference<Account> TYPE = new EntityIntrinsicTypeReference<>(Account.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNTNUMBER_PROP = required("AccountNumber", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNTNAME_PROP = column("AccountName", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNTTYPE_PROP = column("AccountType", AccountType.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> SEGMENT_PROP = column("Segment", AccountSegment.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> SERVICETIER_PROP = column("ServiceTier", CustomerServiceTier.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> BILLINGLEVEL_PROP = column("BillingLevel", BillingLevel.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> BILLDATEORDUEDATEBILLING_PROP = column("BillDateOrDueDateBilling", BillDateOrDueDateBilling.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> INVOICEDAYOFMONTH_PROP = column("InvoiceDayOfMonth", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> INVOICEDAYOFWEEK_PROP = column("InvoiceDayOfWeek", DayOfWeek.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> FIRSTTWICEPERMONTHINVOICEDAYOFMONTH_PROP = column("FirstTwicePerMonthInvoiceDayOfMonth", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> SECONDTWICEPERMONTHINVOICEDAYOFMONTH_PROP = column("SecondTwicePerMonthInvoiceDayOfMonth", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> EVERYOTHERWEEKINVOICEANCHORDATE_PROP = column("EveryOtherWeekInvoiceAnchorDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> INVOICEDELIVERYTYPE_PROP = column("InvoiceDeliveryType", InvoiceDeliveryMethod.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYLEVELPAYMENTOPTION_PROP = column("PolicyLevelPaymentOption", PolicyLevelPaymentOption.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DELINQUENCYSTATUS_PROP = column("DelinquencyStatus", DelinquencyStatus.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CLOSEDATE_PROP = column("CloseDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ORGANIZATIONTYPE_PROP = column("OrganizationType", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> FEIN_PROP = column("FEIN", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PARENTACCOUNT_PROP = link("ParentAccount", Account.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> SECURITYZONE_PROP = link("SecurityZone", SecurityZone.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> BILLINGPLAN_PROP = link("BillingPlan", BillingPlan.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DELINQUENCYPLAN_PROP = link("DelinquencyPlan", DelinquencyPlan.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTALLOCATIONPLAN_PROP = link("PaymentAllocationPlan", PaymentAllocationPlan.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DEFAULTPAYMENTINSTRUMENT_PROP = link("DefaultPaymentInstrument", PaymentInstrument.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DEFAULTUNAPPLIEDFUND_PROP = link("DefaultUnappliedFund", UnappliedFund.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> COLLATERAL_PROP = link("Collateral", Collateral.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> COLLECTIONAGENCY_PROP = link("CollectionAgency", CollectionAgency.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CONTACTS_PROP = array("Contacts", AccountContact.class, "Account");
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICIES_PROP = array("Policies", Policy.class, "Account");
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTPLANS_PROP = array("PaymentPlans", PaymentPlan.class, null);
  EntityPropertyInfoReference<IEntityPropertyInfo> INVOICESTREAMS_PROP = array("InvoiceStreams", InvoiceStream.class, "Account");
  EntityPropertyInfoReference<IEntityPropertyInfo> INVOICES_PROP = array("Invoices", AccountInvoice.class, "Account");
  EntityPropertyInfoReference<IEntityPropertyInfo> UNAPPLIEDFUNDS_PROP = array("UnappliedFunds", UnappliedFund.class, "Account");
  EntityPropertyInfoReference<IEntityPropertyInfo> OWNEDPAYMENTINSTRUMENTS_PROP = array("OwnedPaymentInstruments", PaymentInstrument.class, "Account");
  EntityPropertyInfoReference<IEntityPropertyInfo> NOTES_PROP = array("Notes", NoteCoreExt.class, null);
  EntityPropertyInfoReference<IEntityPropertyInfo> CHARGES_PROP = array("Charges", Charge.class, "TAccountOwner");

  BillingLevel getBillingLevel();

  BillingPlan getBillingPlan();

  void setBillingPlan(BillingPlan billingPlan);

  DelinquencyPlan getDelinquencyPlan();

  void setDelinquencyPlan(DelinquencyPlan delinquencyPlan);

  PaymentAllocationPlan getPaymentAllocationPlan();

  void setPaymentAllocationPlan(PaymentAllocationPlan paymentAllocationPlan);

  PaymentInstrument getDefaultPaymentInstrument();

  void setDefaultPaymentInstrument(PaymentInstrument paymentInstrument);

  CollectionAgency getCollectionAgency();

  void setCollectionAgency(CollectionAgency collectionAgency);

  AccountContact[] getContacts();

  void addToContacts(AccountContact accountContact);

  void removeFromContacts(AccountContact accountContact);

  void addToPaymentPlans(PaymentPlan paymentPlan);

  void addToPolicies(Policy policy);

  void addToOwnedPaymentInstruments(PaymentInstrument paymentInstrument);

  AccountInvoice[] getInvoices();

  @Override
  default List<Invoice> getInvoicesSortedByEventDate() {
    List<Invoice> invoices = new ArrayList<>(List.of(getInvoices()));
    invoices.sort(Comparator.comparing(Invoice::getEventDate));
    return invoices;
  }

  void addToNotes(NoteCoreExt note);

  default void addNote(NoteCoreExt note) {
    addToNotes(note);
  }

  @Override
  default Account getDefaultPayer() {
    return this;
  }

  /** The account's own unapplied fund, made with the account. */
  default UnappliedFund getDefaultUnappliedFund() {
    UnappliedFund fund = (UnappliedFund) getFieldValue(DEFAULTUNAPPLIEDFUND_PROP.get());
    if (fund == null) {
      fund = createUnappliedFund(null, false);
      setFieldValue(DEFAULTUNAPPLIEDFUND_PROP.get(), fund);
    }
    return fund;
  }

  default UnappliedFund createDesignatedUnappliedFund(String description) {
    return createUnappliedFund(description, true);
  }

  private UnappliedFund createUnappliedFund(String description, boolean designated) {
    UnappliedFund fund = BCEntities.createWithSameCurrencyAs(UnappliedFund.TYPE, this);
    fund.setFieldValue(UnappliedFund.DESCRIPTION_PROP.get(), description);
    fund.setFieldValue(UnappliedFund.DESIGNATED_PROP.get(), designated);
    fund.setFieldValue(UnappliedFund.ACCOUNT_PROP.get(), this);
    return fund;
  }

  /** The account's collateral, made with the account. */
  default Collateral getCollateral() {
    Collateral collateral = (Collateral) getFieldValue(COLLATERAL_PROP.get());
    if (collateral == null) {
      collateral = BCEntities.createWithSameCurrencyAs(Collateral.TYPE, this);
      collateral.setFieldValue(Collateral.ACCOUNT_PROP.get(), this);
      setFieldValue(COLLATERAL_PROP.get(), collateral);
    }
    return collateral;
  }

  /** Bills the invoices whose bill date has come and makes due those whose due date has. */
  default void onChargesDue() {
    BillingInstructionExecutor.onChargesDue(this);
  }

  /** The periods of all the account's policies. */
  default PolicyPeriod[] getAllPolicyPeriods() {
    List<PolicyPeriod> periods = new ArrayList<>();
    for (Policy policy : (Policy[]) getFieldValue(POLICIES_PROP.get())) {
      periods.addAll(Arrays.asList(policy.getPolicyPeriods()));
    }
    return periods.toArray(new PolicyPeriod[0]);
  }

  /** The contact marked as the account's primary payer, or null. */
  default AccountContact getPrimaryPayer() {
    for (AccountContact contact : getContacts()) {
      if (Boolean.TRUE.equals(contact.getFieldValue(AccountContact.PRIMARYPAYER_PROP.get()))) {
        return contact;
      }
    }
    return null;
  }
}
