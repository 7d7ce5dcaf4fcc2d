// Stand-in for the billing platform: the delinquency process of an account, with its events.
package gw.bc.delinquency.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.bc.domain.delinquency.DelinquencyProcessService;
import com.elnovio.bc.domain.delinquency.impl.DelinquencyProcessImpl;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.entity.Account;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.delinquency.typekey.DelinquencyReason;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface DelinquencyProcess extends InCurrencySilo {
  EntityIntrinsicTypeReference<DelinquencyProcess> TYPE = new EntityIntrinsicTypeReference<>(DelinquencyProcess.class, DelinquencyProcessImpl.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNT_PROP = link("Account", Account.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> REASON_PROP = required("Reason", DelinquencyReason.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> STARTDATE_PROP = column("StartDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> INCEPTIONDATE_PROP = column("InceptionDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> EXITDATE_PROP = column("ExitDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CURRENTEVENT_PROP = link("CurrentEvent", DelinquencyProcessEvent.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PROCESSEVENTS_PROP =
      array("ProcessEvents", DelinquencyProcessEvent.class, "DelinquencyProcess");

  Account getAccount();

  DelinquencyReason getReason();

  void setReason(DelinquencyReason reason);

  void setExitDate(Date exitDate);

  DelinquencyProcessEvent[] getProcessEvents();

  /** The plan of the account (for a policy process, of its period where it has one of its own). */
  default DelinquencyPlan getDelinquencyPlan() {
    return DelinquencyProcessService.planOf(this);
  }
}
