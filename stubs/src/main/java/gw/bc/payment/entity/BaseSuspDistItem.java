// Stand-in for the billing platform: money of a distribution put in suspense for a policy number
// that matches no policy yet.
package gw.bc.payment.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import gw.bc.account.entity.PolicyPeriod;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface BaseSuspDistItem extends BaseNonReceivableDistItem {
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYNUMBER_PROP = column("PolicyNumber", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> MATCHINGPOLICY_PROP = link("MatchingPolicy", PolicyPeriod.class);

  void setPolicyNumber(String policyNumber);
}
