// Stand-in for the billing platform: what one policy period owed when an account invoice was made.
package gw.bc.invoice.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface AccountInvoicePolicyPeriodSnapshot extends InCurrencySilo {
  EntityIntrinsicTypeReference<AccountInvoicePolicyPeriodSnapshot> TYPE =
      new EntityIntrinsicTypeReference<>(AccountInvoicePolicyPeriodSnapshot.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYPERIOD_PROP = link("PolicyPeriod", PolicyPeriod.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> OUTSTANDINGAMOUNT_PROP = money("OutstandingAmount");
  EntityPropertyInfoReference<IEntityPropertyInfo> REMAININGBALANCE_PROP = money("RemainingBalance");
}
