// Stand-in for the billing platform: the implementation view of a policy.
package com.elnovio.bc.domain.account.impl;

import gw.bc.account.entity.Account;
import gw.bc.account.entity.Policy;

public interface PolicyImpl extends Policy {
  void setAccount(Account account);
}
