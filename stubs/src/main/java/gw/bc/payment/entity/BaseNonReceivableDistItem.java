// Stand-in for the billing platform: the part of a distribution that pays no invoice item.
package gw.bc.payment.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface BaseNonReceivableDistItem extends InCurrencySilo {
  EntityPropertyInfoReference<IEntityPropertyInfo> ACTIVEDIST_PROP = link("ActiveDist", BaseDist.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> GROSSAMOUNTTOAPPLY_PROP = money("GrossAmountToApply");
  EntityPropertyInfoReference<IEntityPropertyInfo> COMMISSIONAMOUNTTOAPPLY_PROP = money("CommissionAmountToApply");
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYMENTCOMMENTS_PROP = column("PaymentComments", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> EXECUTEDDATE_PROP = column("ExecutedDate", Date.class);

  MonetaryAmount getGrossAmountToApply();

  void setGrossAmountToApply(MonetaryAmount amount);

  MonetaryAmount getCommissionAmountToApply();

  void setCommissionAmountToApply(MonetaryAmount amount);
}
