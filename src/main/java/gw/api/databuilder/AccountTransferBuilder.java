/*
 * Builds AccountTransfer beans. The from account is applied by a populator at the lowest order,
 * while the to account is a plain property. markForTransfer queues a populator that finds the
 * transfer's AccountTransferPolicyPeriod for a given policy period and sets its transfer flag.
 */
package gw.api.databuilder;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.AccountTransfer;
import gw.bc.account.entity.AccountTransferPolicyPeriod;
import gw.bc.account.entity.PolicyPeriod;

import java.util.Arrays;

public class AccountTransferBuilder extends BCDataBuilder<AccountTransfer, AccountTransferBuilder> {

  public AccountTransferBuilder() {
    super(AccountTransfer.TYPE.get());
  }

  public AccountTransferBuilder withFromAccount(final Account fromAccount) {
    // the lowest order runs this populator before all others
    addPopulator(Integer.MIN_VALUE, new BeanPopulator<AccountTransfer>() {
          @Override
          public void execute(AccountTransfer accountTransfer) {
            accountTransfer.setFromAccount(fromAccount);
          }
        });
    return this;
  }

  public AccountTransferBuilder withToAccount(Account toAccount) {
    set(AccountTransfer.TOACCOUNT_PROP.get(), toAccount);
    return this;
  }

  /**
   * The policy period must already appear among the transfer's policy periods when this populator
   * runs. Otherwise Iterables.find throws NoSuchElementException.
   */
  public AccountTransferBuilder markForTransfer(final PolicyPeriod policyPeriod) {
    addPopulator(new BeanPopulator<AccountTransfer>() {
      @Override
      public void execute(AccountTransfer accountTransfer) {
        accountTransferPolicyPeriodFor(accountTransfer, policyPeriod).setTransfer(true);
      }
    });
    return this;
  }

  /**
   * Does a linear search of the policy-periods array and compares each entry's policy period with
   * equals. The first match is returned.
   */
  private AccountTransferPolicyPeriod accountTransferPolicyPeriodFor(AccountTransfer accountTransfer, final PolicyPeriod policyPeriod) {
    return Iterables.find(Arrays.asList(accountTransfer.getPolicyPeriods()), new Predicate<AccountTransferPolicyPeriod>() {
      @Override
      public boolean apply(AccountTransferPolicyPeriod accountTransferPolicyPeriod) {
        return accountTransferPolicyPeriod.getPolicyPeriod().equals(policyPeriod);
      }
    });
  }

}
