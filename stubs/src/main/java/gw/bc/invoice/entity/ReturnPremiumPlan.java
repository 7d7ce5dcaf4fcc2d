// Stand-in for the billing platform: the ReturnPremiumPlan entity, how return premium is allocated,
// by one handling scheme for each condition.
package gw.bc.invoice.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;

import com.elnovio.bc.domain.invoice.impl.ReturnPremiumPlanImpl;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.billing.typekey.ListBillAccountExcess;
import gw.bc.billing.typekey.ReturnPremiumChargeQualification;
import gw.bc.invoice.typekey.ReturnPremiumHandlingCondition;
import gw.bc.plan.entity.Plan;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;


public interface ReturnPremiumPlan extends Plan {
  EntityIntrinsicTypeReference<ReturnPremiumPlan> TYPE =
      new EntityIntrinsicTypeReference<>(ReturnPremiumPlan.class, ReturnPremiumPlanImpl.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CHARGEQUALIFICATION_PROP =
      column("ChargeQualification", ReturnPremiumChargeQualification.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> LISTBILLACCOUNTEXCESSTREATMENT_PROP =
      column("ListBillAccountExcessTreatment", ListBillAccountExcess.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> HANDLINGSCHEMES_PROP =
      array("HandlingSchemes", ReturnPremiumHandlingScheme.class, "ReturnPremiumPlan");

  /** The schemes by priority; the plan gets one for each initial condition when first asked. */
  default ReturnPremiumHandlingScheme[] getHandlingSchemes() {
    if (((Object[]) getFieldValue(HANDLINGSCHEMES_PROP.get())).length == 0) {
      for (ReturnPremiumHandlingCondition condition : ReturnPremiumPlanImpl.getInitialPrioritizedHandlingConditions()) {
        ReturnPremiumHandlingScheme scheme = getBundle().newBeanInstance(ReturnPremiumHandlingScheme.TYPE.get());
        scheme.setHandlingCondition(condition);
        addArrayElement(HANDLINGSCHEMES_PROP.get(), scheme);
      }
    }
    return (ReturnPremiumHandlingScheme[]) getFieldValue(HANDLINGSCHEMES_PROP.get());
  }
}
