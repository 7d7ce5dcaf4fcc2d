// Stand-in for the billing platform: money an account pays, held in one of its unapplied funds
// until distributed.
package gw.bc.payment.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.bc.domain.payment.impl.PaymentMoneyReceivedImpl;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.entity.Account;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.entity.UnappliedFund;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface DirectBillMoneyRcvd extends PaymentMoneyReceived {
  EntityIntrinsicTypeReference<DirectBillMoneyRcvd> TYPE = new EntityIntrinsicTypeReference<>(DirectBillMoneyRcvd.class, PaymentMoneyReceivedImpl.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNT_PROP = link("Account", Account.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYPERIOD_PROP = link("PolicyPeriod", PolicyPeriod.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> UNAPPLIEDFUND_PROP = link("UnappliedFund", UnappliedFund.class);

  Account getAccount();

  UnappliedFund getUnappliedFund();
}
