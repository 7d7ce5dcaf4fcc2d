// Stand-in for the billing platform: the DelinquencyPlanReason entity, the workflow and events a
// delinquency plan runs for one delinquency reason.
package gw.bc.delinquency.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.delinquency.typekey.DelinquencyReason;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.workflow.typekey.Workflow;

public interface DelinquencyPlanReason extends KeyableBean {
  EntityIntrinsicTypeReference<DelinquencyPlanReason> TYPE = new EntityIntrinsicTypeReference<>(DelinquencyPlanReason.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DELINQUENCYPLAN_PROP = link("DelinquencyPlan", DelinquencyPlan.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DELINQUENCYREASON_PROP = column("DelinquencyReason", DelinquencyReason.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> WORKFLOWTYPE_PROP = column("WorkflowType", Workflow.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PLANEVENTS_PROP =
      array("PlanEvents", DelinquencyPlanEvent.class, "DelinquencyPlanReason");

  void addToPlanEvents(DelinquencyPlanEvent event);

  DelinquencyReason getDelinquencyReason();

  DelinquencyPlanEvent[] getPlanEvents();
}
