/*
 * Builds AccountInvoicePolicyPeriodSnapshot beans. Each method writes one property directly and
 * returns the builder for chaining. The policy period, outstanding amount and remaining balance
 * are stored exactly as given, with no check that the two amounts agree with each other or with
 * the period. Currency handling comes from the InCurrencySiloBuilder base.
 */
package gw.api.databuilder;

import gw.bc.account.entity.PolicyPeriod;
import gw.bc.invoice.entity.AccountInvoicePolicyPeriodSnapshot;
import gw.pl.currency.MonetaryAmount;

public class AccountInvoicePolicyPeriodSnapshotBuilder
    extends InCurrencySiloBuilder<AccountInvoicePolicyPeriodSnapshot, AccountInvoicePolicyPeriodSnapshotBuilder> {

  public AccountInvoicePolicyPeriodSnapshotBuilder() {
    super(AccountInvoicePolicyPeriodSnapshot.TYPE.get());
  }

  public AccountInvoicePolicyPeriodSnapshotBuilder withPolicyPeriod(PolicyPeriod policyPeriod) {
    set(AccountInvoicePolicyPeriodSnapshot.POLICYPERIOD_PROP.get(), policyPeriod);
    return this;
  }
  public AccountInvoicePolicyPeriodSnapshotBuilder withOutstandingAmount(MonetaryAmount outstandingAmount) {
    set(AccountInvoicePolicyPeriodSnapshot.OUTSTANDINGAMOUNT_PROP.get(), outstandingAmount);
    return this;
  }
  public AccountInvoicePolicyPeriodSnapshotBuilder withRemainingBalance(MonetaryAmount remainingBalance) {
    set(AccountInvoicePolicyPeriodSnapshot.REMAININGBALANCE_PROP.get(), remainingBalance);
    return this;
  }
}
