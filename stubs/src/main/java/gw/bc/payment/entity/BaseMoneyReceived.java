// Stand-in for the billing platform: money received, or promised, by a payer.
package gw.bc.payment.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import gw.bc.account.entity.ReportingGroup;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface BaseMoneyReceived extends InCurrencySilo {
  EntityPropertyInfoReference<IEntityPropertyInfo> AMOUNT_PROP = money("Amount");
  EntityPropertyInfoReference<IEntityPropertyInfo> RECEIVEDDATE_PROP = required("ReceivedDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> APPLIEDDATE_PROP = column("AppliedDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> NAME_PROP = column("Name", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> REPORTINGGROUP_PROP = link("ReportingGroup", ReportingGroup.class);

  MonetaryAmount getAmount();

  void setAmount(MonetaryAmount amount);

  void setName(String name);

  void setReceivedDate(Date receivedDate);

  void setAppliedDate(Date appliedDate);

  void setReportingGroup(ReportingGroup reportingGroup);
}
