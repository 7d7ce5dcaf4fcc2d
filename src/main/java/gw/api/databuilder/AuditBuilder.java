/*
 * Builds audit billing instructions on top of the policy billing instruction builder, with setters
 * for date, associated policy period, description and the final-audit and total-premium flags.
 */
package gw.api.databuilder;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.billinginstruction.entity.Audit;

import java.util.Date;

public class AuditBuilder extends PolicyBillingInstructionBuilder<Audit, AuditBuilder> {

  public AuditBuilder() {
    super(Audit.TYPE.get());
    // The audit date defaults to today, so withAuditDate is only needed to override it.
    withAuditDate(DateTimeUtil.getTodaysDate());
  }

  /**
   * The audit date is stored in the modification date property.
   */
  public AuditBuilder withAuditDate(Date date) {
    set(Audit.MODIFICATIONDATE_PROP.get(), date);
    return this;
  }

  public AuditBuilder withAuditPolicyPeriod(PolicyPeriod policyPeriod) {
    set(Audit.ASSOCIATEDPOLICYPERIOD_PROP.get(), policyPeriod);
    return this;
  }

  public AuditBuilder withDescription(String desc) {
    set(Audit.DESCRIPTION_PROP.get(), desc);
    return this;
  }

  public AuditBuilder finalAudit() {
    set(Audit.FINALAUDIT_PROP.get(), true);
    return this;
  }

  public AuditBuilder totalPremium() {
    set(Audit.TOTALPREMIUM_PROP.get(), true);
    return this;
  }


}
