// Stand-in for the billing platform: the ChargeSlicingOverrides entity, payment plan settings that
// replace the plan's own where they are set.
package gw.bc.invoice.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.payment.typekey.PaymentScheduledAfter;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.math.BigDecimal;

public interface ChargeSlicingOverrides extends KeyableBean {
  EntityIntrinsicTypeReference<ChargeSlicingOverrides> TYPE = new EntityIntrinsicTypeReference<>(ChargeSlicingOverrides.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DAYSFROMREFERENCEDATETODOWNPAYMENT_PROP = column("DaysFromReferenceDateToDownPayment", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DAYSFROMREFERENCEDATETOFIRSTINSTALLMENT_PROP =
      column("DaysFromReferenceDateToFirstInstallment", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DAYSFROMREFERENCEDATETOONETIMECHARGE_PROP = column("DaysFromReferenceDateToOneTimeCharge", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DOWNPAYMENTAFTER_PROP = column("DownPaymentAfter", PaymentScheduledAfter.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DOWNPAYMENTPERCENT_PROP = column("DownPaymentPercent", BigDecimal.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> FIRSTINSTALLMENTAFTER_PROP = column("FirstInstallmentAfter", PaymentScheduledAfter.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> MAXIMUMNUMBEROFINSTALLMENTS_PROP = column("MaximumNumberOfInstallments", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ONETIMECHARGEAFTER_PROP = column("OneTimeChargeAfter", PaymentScheduledAfter.class);

  void setDaysFromReferenceDateToDownPayment(Integer days);

  void setDaysFromReferenceDateToFirstInstallment(Integer days);

  void setDaysFromReferenceDateToOneTimeCharge(Integer days);

  void setDownPaymentAfter(PaymentScheduledAfter downPaymentAfter);

  void setDownPaymentPercent(BigDecimal downPaymentPercent);

  void setFirstInstallmentAfter(PaymentScheduledAfter firstInstallmentAfter);

  void setMaximumNumberOfInstallments(Integer maximumNumberOfInstallments);

  void setOneTimeChargeAfter(PaymentScheduledAfter oneTimeChargeAfter);
}
