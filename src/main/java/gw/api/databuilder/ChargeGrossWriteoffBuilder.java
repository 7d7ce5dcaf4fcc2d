/*
 * Builds gross write-offs of charges. The target is given as the T-account container of an account
 * or policy period, found through the internal owner view, and the charge pattern is optional.
 */
package gw.api.databuilder;

import com.elnovio.bc.system.internal.InternalMethods;

import gw.bc.account.entity.Account;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.config.entity.ChargePattern;
import gw.bc.accounting.entity.ChargeGrossWriteoff;

public class ChargeGrossWriteoffBuilder extends WriteoffBuilder<ChargeGrossWriteoff, ChargeGrossWriteoffBuilder> {

  public ChargeGrossWriteoffBuilder() {
    super(ChargeGrossWriteoff.TYPE.get());
  }

  public ChargeGrossWriteoffBuilder onAccount(Account account) {
    // The write-off targets the owner's T-account container rather than the account itself, so
    // account and policy-period variants feed the same onTAccountContainer call.
    return onTAccountContainer(InternalMethods.asTAccountOwnerInternal(account).getContainer());
  }

  public ChargeGrossWriteoffBuilder onAccount(String accountNumber) {
    // Looks the account up by its number before delegating, so the account must already exist.
    Account account = (Account) findSingleEntityMatchingProperty(Account.TYPE.get(), Account.ACCOUNTNUMBER_PROP, accountNumber);
    return onAccount(account);
  }

  public ChargeGrossWriteoffBuilder onPolicyPeriod(PolicyPeriod policyPeriod) {
    return onTAccountContainer(InternalMethods.asTAccountOwnerInternal(policyPeriod).getContainer());
  }

  public ChargeGrossWriteoffBuilder withChargePattern(ChargePattern chargePattern) {
    set(ChargeGrossWriteoff.CHARGEPATTERN_PROP.get(), chargePattern);
    return this;
  }
}
