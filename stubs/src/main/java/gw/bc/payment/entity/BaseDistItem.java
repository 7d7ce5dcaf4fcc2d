// Stand-in for the billing platform: the part of a distribution that pays one invoice item.
package gw.bc.payment.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.producer.agencybill.typekey.DistItemDisposition;
import gw.entity.IEntityPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface BaseDistItem extends InCurrencySilo {
  EntityPropertyInfoReference<IEntityPropertyInfo> ACTIVEDIST_PROP = link("ActiveDist", BaseDist.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> INVOICEITEM_PROP = link("InvoiceItem", InvoiceItem.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYPERIOD_PROP = link("PolicyPeriod", PolicyPeriod.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> GROSSAMOUNTTOAPPLY_PROP = money("GrossAmountToApply");
  EntityPropertyInfoReference<IEntityPropertyInfo> COMMISSIONAMOUNTTOAPPLY_PROP = money("CommissionAmountToApply");
  EntityPropertyInfoReference<IEntityPropertyInfo> EXECUTEDDATE_PROP = column("ExecutedDate", Date.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> DISPOSITION_PROP = column("Disposition", DistItemDisposition.class);

  InvoiceItem getInvoiceItem();

  MonetaryAmount getGrossAmountToApply();

  void setGrossAmountToApply(MonetaryAmount amount);

  MonetaryAmount getCommissionAmountToApply();

  void setCommissionAmountToApply(MonetaryAmount amount);

  void setDisposition(DistItemDisposition disposition);
}
