// Stand-in for the billing platform: the common part of the sub plans of a commission plan, which
// hold its rates, commissionable items and incentives.
package gw.bc.commission.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.bc.util.BCEntities;

import gw.bc.account.typekey.PolicyRole;
import gw.bc.accounting.config.entity.ChargePattern;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.commission.typekey.PayableCriteria;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.math.BigDecimal;

public interface CommissionSubPlan extends InCurrencySilo {
  EntityPropertyInfoReference<IEntityPropertyInfo> NAME_PROP = column("Name", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> COMMISSIONPLAN_PROP = link("CommissionPlan", CommissionPlan.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PAYABLECRITERIA_PROP = column("PayableCriteria", PayableCriteria.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> SUBPLANORDER_PROP = column("SubPlanOrder", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> SUSPENDFORDELINQUENCY_PROP = column("SuspendForDelinquency", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> RATES_PROP = array("Rates", CommissionSubPlanRate.class, "CommissionSubPlan");
  EntityPropertyInfoReference<IEntityPropertyInfo> CHARGEPATTERNRATES_PROP = array("ChargePatternRates", CommissionSubPlanChargePatternRate.class, "CommissionSubPlan");
  EntityPropertyInfoReference<IEntityPropertyInfo> COMMISSIONABLECHARGEITEMS_PROP = array("CommissionableChargeItems", CommissionableChargeItem.class, "CommissionSubPlan");
  EntityPropertyInfoReference<IEntityPropertyInfo> INCENTIVES_PROP = array("Incentives", Incentive.class, "CommissionSubPlan");

  void setPayableCriteria(PayableCriteria payableCriteria);

  void setSuspendForDelinquency(Boolean suspend);

  void addToCommissionableChargeItems(CommissionableChargeItem item);

  void addToIncentives(Incentive incentive);

  CommissionSubPlanRate[] getRates();

  CommissionSubPlanChargePatternRate[] getChargePatternRates();

  /** Sets the role's rate, adding a rate for the role where the sub plan has none. */
  default void setBaseRate(PolicyRole role, BigDecimal rate) {
    for (CommissionSubPlanRate existing : getRates()) {
      if (existing.getFieldValue(CommissionSubPlanRate.ROLE_PROP.get()) == role) {
        existing.setFieldValue(CommissionSubPlanRate.RATE_PROP.get(), rate);
        return;
      }
    }
    CommissionSubPlanRate added = BCEntities.create(CommissionSubPlanRate.TYPE, getBundle());
    added.setFieldValue(CommissionSubPlanRate.ROLE_PROP.get(), role);
    added.setFieldValue(CommissionSubPlanRate.RATE_PROP.get(), rate);
    added.setFieldValue(CommissionSubPlanRate.COMMISSIONSUBPLAN_PROP.get(), this);
  }

  /** Sets the role's rate for charges of the pattern. */
  default void setSpecialBaseRateForChargePattern(ChargePattern chargePattern, PolicyRole role, BigDecimal rate) {
    for (CommissionSubPlanChargePatternRate existing : getChargePatternRates()) {
      if (existing.getFieldValue(CommissionSubPlanChargePatternRate.ROLE_PROP.get()) == role
          && existing.getFieldValue(CommissionSubPlanChargePatternRate.CHARGEPATTERN_PROP.get()) == chargePattern) {
        existing.setFieldValue(CommissionSubPlanChargePatternRate.RATE_PROP.get(), rate);
        return;
      }
    }
    CommissionSubPlanChargePatternRate added = BCEntities.create(CommissionSubPlanChargePatternRate.TYPE, getBundle());
    added.setFieldValue(CommissionSubPlanChargePatternRate.CHARGEPATTERN_PROP.get(), chargePattern);
    added.setFieldValue(CommissionSubPlanChargePatternRate.ROLE_PROP.get(), role);
    added.setFieldValue(CommissionSubPlanChargePatternRate.RATE_PROP.get(), rate);
    added.setFieldValue(CommissionSubPlanChargePatternRate.COMMISSIONSUBPLAN_PROP.get(), this);
  }
}
