// Stand-in for the billing platform: when a reporting policy period's premium report for a stretch of time is due.
package gw.bc.accounting.billinginstruction.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.entity.PolicyPeriod;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface PremiumReportDueDate extends PlcyBillingInstruction {
  EntityIntrinsicTypeReference<PremiumReportDueDate> TYPE = new EntityIntrinsicTypeReference<>(PremiumReportDueDate.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PREMIUMREPORTDDPOLICYPERIOD_PROP = link("PremiumReportDDPolicyPeriod", PolicyPeriod.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PERIODSTARTDATE_PROP = column("PeriodStartDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PERIODENDDATE_PROP = column("PeriodEndDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DUEDATE_PROP = column("DueDate", Date.class);
}
