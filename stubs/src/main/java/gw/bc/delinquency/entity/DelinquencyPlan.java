// Stand-in for the billing platform: the DelinquencyPlan entity, when an account or policy becomes
// delinquent and what then happens, for each delinquency reason.
package gw.bc.delinquency.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import com.elnovio.bc.domain.delinquency.DelinquencyProcessService;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.delinquency.typekey.ApplicableSegments;
import gw.bc.delinquency.typekey.CancellationTarget;
import gw.bc.delinquency.typekey.DelinquencyReason;
import gw.bc.plan.entity.Plan;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface DelinquencyPlan extends Plan, InCurrencySilo {
  EntityIntrinsicTypeReference<DelinquencyPlan> TYPE = new EntityIntrinsicTypeReference<>(DelinquencyPlan.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCTENTERDELINQUENCYTHRESHOLD_PROP = money("AcctEnterDelinquencyThreshold");
  EntityPropertyInfoReference<IEntityPropertyInfo> APPLICABLESEGMENTS_PROP = column("ApplicableSegments", ApplicableSegments.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CANCELLATIONTARGET_PROP = column("CancellationTarget", CancellationTarget.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CANCELLATIONTHRESHOLD_PROP = money("CancellationThreshold");
  EntityPropertyInfoReference<IEntityPropertyInfo> EXITDELINQUENCYTHRESHOLD_PROP = money("ExitDelinquencyThreshold");
  EntityPropertyInfoReference<IEntityPropertyInfo> GRACEPERIODDAYS_PROP = column("GracePeriodDays", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> HOLDINVOICINGONDLNQPOLICIES_PROP = column("HoldInvoicingOnDlnqPolicies", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> LATEFEEAMOUNT_PROP = money("LateFeeAmount");
  EntityPropertyInfoReference<IEntityPropertyInfo> POLENTERDELINQUENCYTHRESHOLD_PROP = money("PolEnterDelinquencyThreshold");
  EntityPropertyInfoReference<IEntityPropertyInfo> REINSTATEMENTFEEAMOUNT_PROP = money("ReinstatementFeeAmount");
  EntityPropertyInfoReference<IEntityPropertyInfo> WRITEOFFTHRESHOLD_PROP = money("WriteoffThreshold");
  EntityPropertyInfoReference<IEntityPropertyInfo> DELINQUENCYPLANREASONS_PROP =
      array("DelinquencyPlanReasons", DelinquencyPlanReason.class, "DelinquencyPlan");

  void addToDelinquencyPlanReasons(DelinquencyPlanReason reason);

  DelinquencyPlanReason[] getDelinquencyPlanReasons();

  /** The events of the plan reason for the delinquency reason, by offset then relative order; none without it. */
  default DelinquencyPlanEvent[] getOrderedEvents(DelinquencyReason reason) {
    return DelinquencyProcessService.orderedEvents(this, reason);
  }
}
