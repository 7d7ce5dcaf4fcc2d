// Stand-in for the billing platform: the ReturnPremiumHandlingScheme entity, how a return premium
// plan allocates return premium under one condition.
package gw.bc.invoice.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.invoice.typekey.ReturnPremiumAllocateMethod;
import gw.bc.invoice.typekey.ReturnPremiumAllocateTiming;
import gw.bc.invoice.typekey.ReturnPremiumExcessTreatment;
import gw.bc.invoice.typekey.ReturnPremiumHandlingCondition;
import gw.bc.invoice.typekey.ReturnPremiumStartDateOption;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface ReturnPremiumHandlingScheme extends KeyableBean {
  EntityIntrinsicTypeReference<ReturnPremiumHandlingScheme> TYPE =
      new EntityIntrinsicTypeReference<>(ReturnPremiumHandlingScheme.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ALLOCATEMETHOD_PROP = column("AllocateMethod", ReturnPremiumAllocateMethod.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ALLOCATETIMING_PROP = column("AllocateTiming", ReturnPremiumAllocateTiming.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> EXCESSTREATMENT_PROP = column("ExcessTreatment", ReturnPremiumExcessTreatment.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> STARTDATEOPTION_PROP = column("StartDateOption", ReturnPremiumStartDateOption.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> RETURNPREMIUMPLAN_PROP = link("ReturnPremiumPlan", ReturnPremiumPlan.class);

  ReturnPremiumHandlingCondition getHandlingCondition();

  void setHandlingCondition(ReturnPremiumHandlingCondition handlingCondition);
}
