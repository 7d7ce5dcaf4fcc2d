// Stand-in for the billing platform: the implementation view of an invoice item.
package com.elnovio.bc.domain.invoice.impl;

import com.elnovio.bc.util.BCEntities;

import gw.bc.account.entity.PolicyCommission;
import gw.bc.commission.entity.CommissionSubPlan;
import gw.bc.commission.entity.CommissionSubPlanChargePatternRate;
import gw.bc.commission.entity.CommissionSubPlanRate;
import gw.bc.commission.entity.ItemCommission;
import gw.bc.invoice.entity.InvoiceItem;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;

public interface InvoiceItemImpl extends InvoiceItem {
  void setPaidAmount(MonetaryAmount paidAmount);

  /**
   * Gives the item a commission for each policy commission of its period, at the rate the policy
   * commission's sub plan gives its role: the rate for the charge's pattern where there is one,
   * else the role's base rate, else none.
   */
  default void initializeItemCommissions() {
    for (PolicyCommission policyCommission : getPolicyPeriod().getPolicyCommissions()) {
      Object role = policyCommission.getFieldValue(PolicyCommission.ROLE_PROP.get());
      CommissionSubPlan subPlan = (CommissionSubPlan) policyCommission.getFieldValue(PolicyCommission.COMMISSIONSUBPLAN_PROP.get());
      BigDecimal rate = null;
      BigDecimal patternRate = null;
      if (subPlan != null) {
        for (CommissionSubPlanRate subPlanRate : subPlan.getRates()) {
          if (subPlanRate.getFieldValue(CommissionSubPlanRate.ROLE_PROP.get()) == role) {
            rate = (BigDecimal) subPlanRate.getFieldValue(CommissionSubPlanRate.RATE_PROP.get());
          }
        }
        for (CommissionSubPlanChargePatternRate subPlanRate : subPlan.getChargePatternRates()) {
          if (subPlanRate.getFieldValue(CommissionSubPlanChargePatternRate.ROLE_PROP.get()) == role
              && subPlanRate.getFieldValue(CommissionSubPlanChargePatternRate.CHARGEPATTERN_PROP.get()) == getCharge().getChargePattern()) {
            patternRate = (BigDecimal) subPlanRate.getFieldValue(CommissionSubPlanChargePatternRate.RATE_PROP.get());
          }
        }
      }
      ItemCommission itemCommission = BCEntities.createWithSameCurrencyAs(ItemCommission.TYPE, this);
      itemCommission.setFieldValue(ItemCommission.POLICYCOMMISSION_PROP.get(), policyCommission);
      itemCommission.setFieldValue(ItemCommission.COMMISSIONRATE_PROP.get(),
          patternRate != null ? patternRate : rate != null ? rate : BigDecimal.ZERO);
      itemCommission.setFieldValue(ItemCommission.INVOICEITEM_PROP.get(), this);
    }
  }
}
