// Stand-in for the billing platform: one event of a delinquency process, copied from a plan event;
// it is due on its target date and done once it has a completion time.
package gw.bc.delinquency.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.bc.domain.delinquency.DelinquencyProcessService;
import com.elnovio.bc.domain.delinquency.impl.DelinquencyProcessEventImpl;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.delinquency.typekey.DelinquencyEventName;
import gw.bc.delinquency.typekey.DelinquencyTriggerBasis;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.DynamicPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface DelinquencyProcessEvent extends InCurrencySilo {
  EntityIntrinsicTypeReference<DelinquencyProcessEvent> TYPE =
      new EntityIntrinsicTypeReference<>(DelinquencyProcessEvent.class, DelinquencyProcessEventImpl.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DELINQUENCYPROCESS_PROP = link("DelinquencyProcess", DelinquencyProcess.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> EVENTNAME_PROP = column("EventName", DelinquencyEventName.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> AUTOMATIC_PROP = column("Automatic", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> OFFSETDAYS_PROP = column("OffsetDays", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> RELATIVEORDER_PROP = column("RelativeOrder", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TRIGGERBASIS_PROP = column("TriggerBasis", DelinquencyTriggerBasis.class);
  DynamicPropertyInfoReference TRIGGERBASIS_DYNPROP = new DynamicPropertyInfoReference("TriggerBasis");
  EntityPropertyInfoReference<IEntityPropertyInfo> TARGETDATE_PROP = column("TargetDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> COMPLETIONTIME_PROP = column("CompletionTime", Date.class);

  DelinquencyProcess getDelinquencyProcess();

  void setDelinquencyProcess(DelinquencyProcess process);

  boolean isAutomatic();

  Integer getOffsetDays();

  void setOffsetDays(Integer offsetDays);

  DelinquencyTriggerBasis getTriggerBasis();

  void setTargetDate(Date targetDate);

  Date getCompletionTime();

  /** The date set, else for an inception-based event the process's inception date plus its offset. */
  default Date getTargetDate() {
    return DelinquencyProcessService.targetDate(this);
  }

  /** Completes the event now and makes it the process's current event. */
  default void flagCompleted() {
    DelinquencyProcessService.complete(this);
  }
}
