// Stand-in for the billing platform: an incentive earned on a policy.
package gw.bc.commission.entity;

import gw.bc.accounting.entity.InCurrencySilo;

public interface PolicyBasedIncentive extends Incentive, InCurrencySilo {
}
