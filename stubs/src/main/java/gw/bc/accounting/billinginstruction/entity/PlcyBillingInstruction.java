// Stand-in for the billing platform: a billing instruction on a policy period, a new one or an
// existing one.
package gw.bc.accounting.billinginstruction.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import gw.bc.account.entity.PolicyPeriod;
import gw.bc.account.entity.ProducerCodeRoleEntry;
import gw.bc.accounting.billinginstruction.typekey.SpecialHandling;
import gw.bc.invoice.entity.PaymentPlan;
import gw.bc.invoice.entity.PaymentPlanModifier;
import gw.entity.IEntityPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface PlcyBillingInstruction extends BillingInstruction {
  EntityPropertyInfoReference<IEntityPropertyInfo> NEWPOLICYPERIOD_PROP = link("NewPolicyPeriod", PolicyPeriod.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ASSOCIATEDPOLICYPERIOD_PROP = link("AssociatedPolicyPeriod", PolicyPeriod.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> MODIFICATIONDATE_PROP = column("ModificationDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DESCRIPTION_PROP = column("Description", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> SPECIALHANDLING_PROP = column("SpecialHandling", SpecialHandling.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> OFFERNUMBER_PROP = column("OfferNumber", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DEPOSITREQUIREMENT_PROP = money("DepositRequirement");
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYPAYMENTPLAN_PROP = link("PolicyPaymentPlan", PaymentPlan.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTPLANMODIFIERS_PROP = array("PaymentPlanModifiers", PaymentPlanModifier.class, null);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCERCODES_PROP = array("ProducerCodes", ProducerCodeRoleEntry.class, null);

  PolicyPeriod getNewPolicyPeriod();

  void setNewPolicyPeriod(PolicyPeriod policyPeriod);

  void setOfferNumber(String offerNumber);

  void setPolicyPaymentPlan(PaymentPlan paymentPlan);

  void setDepositRequirement(MonetaryAmount depositRequirement);

  PaymentPlanModifier[] getPaymentPlanModifiers();

  void addToPaymentPlanModifiers(PaymentPlanModifier modifier);

  ProducerCodeRoleEntry[] getProducerCodes();

  void addToProducerCodes(ProducerCodeRoleEntry producerCodeRoleEntry);

  /** The period the instruction acts on: its new period, or the existing one it names. */
  default PolicyPeriod getPolicyPeriod() {
    return (PolicyPeriod) getChargeOwner();
  }
}
