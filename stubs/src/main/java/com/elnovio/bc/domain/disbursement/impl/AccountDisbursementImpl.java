// Stand-in for the billing platform: the implementation view of an account disbursement.
package com.elnovio.bc.domain.disbursement.impl;

import gw.bc.account.entity.Account;
import gw.bc.accounting.entity.UnappliedFund;
import gw.bc.disbursement.entity.AccountDisbursement;

public interface AccountDisbursementImpl extends AccountDisbursement {
  void setAccount(Account account);

  void setUnappliedFund(UnappliedFund unappliedFund);
}
