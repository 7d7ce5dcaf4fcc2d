// Stand-in for the billing platform: the PolicyPeriod entity, one term of a policy, whose charges
// its billing instructions make.
package gw.bc.account.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.bc.domain.account.impl.PolicyPeriodImpl;
import com.elnovio.bc.util.BCEntities;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.api.domain.delinquency.DelinquencyTarget;
import gw.api.web.invoice.InvoicingOverrider;
import gw.bc.account.typekey.ConfirmationNotificationState;
import gw.bc.account.typekey.PolicyClosureStatus;
import gw.bc.account.typekey.PolicyPeriodBillingMethod;
import gw.bc.account.typekey.PolicyRole;
import gw.bc.accounting.entity.Charge;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.accounting.entity.TAccountOwner;
import gw.bc.delinquency.entity.DelinquencyPlan;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.invoice.entity.InvoiceStream;
import gw.bc.invoice.entity.PaymentPlan;
import gw.bc.invoice.entity.ReturnPremiumPlan;
import gw.entity.IEntityPropertyInfo;
import gw.pl.contact.entity.Contact;
import gw.pl.geodata.zone.typekey.Jurisdiction;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.security.entity.SecurityZone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public interface PolicyPeriod extends InCurrencySilo, TAccountOwner, DelinquencyTarget {
  EntityIntrinsicTypeReference<PolicyPeriod> TYPE = new EntityIntrinsicTypeReference<>(PolicyPeriod.class, PolicyPeriodImpl.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYNUMBER_PROP = required("PolicyNumber", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYNUMBERLONG_PROP = column("PolicyNumberLong", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> OFFERNUMBER_PROP = column("OfferNumber", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TERMNUMBER_PROP = column("TermNumber", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYPEREFFDATE_PROP = required("PolicyPerEffDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYPEREXPIRDATE_PROP = required("PolicyPerExpirDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> BOUNDDATE_PROP = column("BoundDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CLOSEDATE_PROP = column("CloseDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CLOSURESTATUS_PROP = column("ClosureStatus", PolicyClosureStatus.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> BILLINGMETHOD_PROP = column("BillingMethod", PolicyPeriodBillingMethod.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> RISKJURISDICTION_PROP = column("RiskJurisdiction", Jurisdiction.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CONFIRMATIONNOTIFICATIONSTATE_PROP =
      column("ConfirmationNotificationState", ConfirmationNotificationState.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> HOLDINVOICINGWHENDELINQUENT_PROP = column("HoldInvoicingWhenDelinquent", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ELIGIBLEFORFULLPAYDISCOUNT_PROP = column("EligibleForFullPayDiscount", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> FULLPAYDISCOUNTUNTIL_PROP = column("FullPayDiscountUntil", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> FULLPAYDISCOUNTEVALUATED_PROP = column("FullPayDiscountEvaluated", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DISCOUNTEDPAYMENTTHRESHOLD_PROP = money("DiscountedPaymentThreshold");
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYPERIODDELINQUENCYPLANID_PROP = column("PolicyPeriodDelinquencyPlanID", Key.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICY_PROP = link("Policy", Policy.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> SECURITYZONE_PROP = link("SecurityZone", SecurityZone.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTPLAN_PROP = link("PaymentPlan", PaymentPlan.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> RETURNPREMIUMPLAN_PROP = link("ReturnPremiumPlan", ReturnPremiumPlan.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYPERIODDELINQUENCYPLAN_PROP = link("PolicyPeriodDelinquencyPlan", DelinquencyPlan.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRIMARYINSURED_PROP = link("PrimaryInsured", PolicyPeriodContact.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> OVERRIDINGPAYERACCOUNT_PROP = link("OverridingPayerAccount", Account.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> OVERRIDINGINVOICESTREAM_PROP = link("OverridingInvoiceStream", InvoiceStream.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CONTACTS_PROP = array("Contacts", PolicyPeriodContact.class, "PolicyPeriod");
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYCOMMISSIONS_PROP = array("PolicyCommissions", PolicyCommission.class, "PolicyPeriod");
  EntityPropertyInfoReference<IEntityPropertyInfo> CHARGES_PROP = array("Charges", Charge.class, "TAccountOwner");

  Policy getPolicy();

  String getPolicyNumber();

  String getOfferNumber();

  Date getPolicyPerEffDate();

  Date getPolicyPerExpirDate();

  PaymentPlan getPaymentPlan();

  ReturnPremiumPlan getReturnPremiumPlan();

  void setReturnPremiumPlan(ReturnPremiumPlan returnPremiumPlan);

  void setPolicyPeriodDelinquencyPlan(DelinquencyPlan delinquencyPlan);

  void setPolicyPeriodDelinquencyPlanID(Key delinquencyPlanID);

  void setBillingMethod(PolicyPeriodBillingMethod billingMethod);

  void setRiskJurisdiction(Jurisdiction jurisdiction);

  void setTermNumber(int termNumber);

  PolicyPeriodContact[] getContacts();

  void addToContacts(PolicyPeriodContact contact);

  PolicyCommission[] getPolicyCommissions();

  default Account getAccount() {
    return getPolicy() == null ? null : getPolicy().getAccount();
  }

  @Override
  default Account getDefaultPayer() {
    return getAccount();
  }

  default void setPaymentPlanInternal(PaymentPlan paymentPlan) {
    setFieldValue(PAYMENTPLAN_PROP.get(), paymentPlan);
  }

  /** Adds the contact as a new policy period contact. */
  default void addToContacts(Contact contact) {
    PolicyPeriodContact policyPeriodContact = BCEntities.create(PolicyPeriodContact.TYPE, getBundle());
    policyPeriodContact.setContact(contact);
    addToContacts(policyPeriodContact);
  }

  default List<Charge> getCharges() {
    return Arrays.asList((Charge[]) getFieldValue(CHARGES_PROP.get()));
  }

  /** The invoice items of the period's charges. */
  default InvoiceItem[] getInvoiceItems() {
    List<InvoiceItem> items = new ArrayList<>();
    for (Charge charge : getCharges()) {
      items.addAll(Arrays.asList(charge.getInvoiceItems()));
    }
    return items.toArray(new InvoiceItem[0]);
  }

  default PolicyCommission getPrimaryPolicyCommission() {
    for (PolicyCommission commission : getPolicyCommissions()) {
      if (commission.getFieldValue(PolicyCommission.ROLE_PROP.get()) == PolicyRole.TC_PRIMARY.get()) {
        return commission;
      }
    }
    return null;
  }

  /** Bills the period's items to the overriding payer account and invoice stream given. */
  default void updateWith(InvoicingOverrider overrider) {
    if (overrider.getOverridingPayerAccount() != null) {
      setFieldValue(OVERRIDINGPAYERACCOUNT_PROP.get(), overrider.getOverridingPayerAccount());
    }
    if (overrider.getOverridingInvoiceStream() != null) {
      setFieldValue(OVERRIDINGINVOICESTREAM_PROP.get(), overrider.getOverridingInvoiceStream());
    }
  }
}
