// Stand-in for the billing platform: the DelinquencyPlanEvent entity, one step of a delinquency
// plan reason's workflow.
package gw.bc.delinquency.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.delinquency.typekey.DelinquencyEventName;
import gw.bc.delinquency.typekey.DelinquencyTriggerBasis;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.DynamicPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface DelinquencyPlanEvent extends KeyableBean {
  EntityIntrinsicTypeReference<DelinquencyPlanEvent> TYPE = new EntityIntrinsicTypeReference<>(DelinquencyPlanEvent.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> AUTOMATIC_PROP = column("Automatic", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DELINQUENCYPLANREASON_PROP =
      link("DelinquencyPlanReason", DelinquencyPlanReason.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> EVENTNAME_PROP = column("EventName", DelinquencyEventName.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> OFFSETDAYS_PROP = column("OffsetDays", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> RELATIVEORDER_PROP = column("RelativeOrder", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TRIGGERBASIS_PROP = column("TriggerBasis", DelinquencyTriggerBasis.class);
  DynamicPropertyInfoReference TRIGGERBASIS_DYNPROP = new DynamicPropertyInfoReference("TriggerBasis");

  Integer getOffsetDays();

  Integer getRelativeOrder();
}
