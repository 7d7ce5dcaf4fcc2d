// Stand-in for the billing platform: the premium a reporting policy period reports for a stretch of time.
package gw.bc.accounting.billinginstruction.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface PremiumReportBI extends PlcyBillingInstruction {
  EntityIntrinsicTypeReference<PremiumReportBI> TYPE = new EntityIntrinsicTypeReference<>(PremiumReportBI.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PERIODSTARTDATE_PROP = column("PeriodStartDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PERIODENDDATE_PROP = column("PeriodEndDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTDUEDATE_PROP = column("PaymentDueDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTRECEIVED_PROP = column("PaymentReceived", Boolean.class);
}
