// Stand-in for the billing platform: the implementation view of a policy period.
package com.elnovio.bc.domain.account.impl;

import gw.bc.account.entity.PolicyPeriod;

public interface PolicyPeriodImpl extends PolicyPeriod {
}
