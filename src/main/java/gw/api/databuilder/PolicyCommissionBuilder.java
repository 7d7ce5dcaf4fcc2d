/*
 * Builder for policy commissions that link a policy period to a producer code with a role, dates
 * and a default flag. Most fields are stored with set. The commission plan is applied by a
 * populator through the internal commission interface. recalcPolicyPeriodPrimaryProducerCode
 * queues a recalculation on the built commission. withProducerCode always queues the producer
 * code's plan as well.
 */
package gw.api.databuilder;

import com.elnovio.bc.domain.account.impl.PolicyCommissionImpl;
import com.elnovio.bc.system.internal.InternalMethods;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.PolicyCommission;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.account.typekey.PolicyRole;
import gw.bc.commission.entity.CommissionPlan;
import gw.bc.commission.entity.CommissionSubPlan;
import gw.bc.producer.entity.ProducerCode;

import java.util.Date;

public class PolicyCommissionBuilder extends InCurrencySiloBuilder<PolicyCommission, PolicyCommissionBuilder>{

  public PolicyCommissionBuilder() {
    super(PolicyCommission.TYPE.get());
  }

  public PolicyCommissionBuilder withPolicyPeriod( PolicyPeriod policyPeriod ) {
    set(PolicyCommission.POLICYPERIOD_PROP.get(), policyPeriod);
    return this;
  }

  /**
   * Sets the producer code, queues that code's commission plan twice (once inside withProducerCode
   * and once here), and marks the role as primary.
   */
  public PolicyCommissionBuilder withProducerCodeAndDefaultCommissionSubPlan( ProducerCode producerCode ) {
    return withProducerCode(producerCode)
      .withCommissionPlan(producerCode.getCommissionPlan())
      .asPrimaryProducer();
  }

  public PolicyCommissionBuilder withCommissionPlan( final CommissionPlan commissionPlan ) {
    addPopulator( new BeanPopulator<PolicyCommission>(){
      @Override
      public void execute( PolicyCommission bean ) {
        // The plan is set through the internal interface inside a populator, so it is applied only
        // once the commission bean exists.
        InternalMethods.asPolicyCommissionInternal(bean).setCommissionPlan(commissionPlan);
      }
    });
    return this;
  }

  public PolicyCommissionBuilder withCommissionSubPlan( CommissionSubPlan commissionSubPlan ) {
    set(PolicyCommission.COMMISSIONSUBPLAN_PROP.get(), commissionSubPlan);
    return this;
  }

  public PolicyCommissionBuilder asPrimaryProducer() {
    withPolicyRole(PolicyRole.TC_PRIMARY.get());
    return this;
  }

  public PolicyCommissionBuilder asSecondaryProducer() {
    // The secondary and referrer roles are resolved by typecode string, while the primary role
    // uses its constant.
    withPolicyRole(PolicyRole.getTypeKey("secondary"));
    return this;
  }

  public PolicyCommissionBuilder asReferrerProducer() {
    withPolicyRole(PolicyRole.getTypeKey("referrer"));
    return this;
  }

  public PolicyCommissionBuilder withPolicyRole(PolicyRole role ) {
    set(PolicyCommission.ROLE_PROP.get(), role);
    return this;
  }

  /**
   * Reads producerCode.getCommissionPlan() right away, so a null code throws NullPointerException
   * during this call.
   */
  public PolicyCommissionBuilder withProducerCode(ProducerCode producerCode) {
    set(PolicyCommission.PRODUCERCODE_PROP.get(), producerCode);
    return withCommissionPlan( producerCode.getCommissionPlan() );
  }

  public PolicyCommissionBuilder isDefaultForPolicyPeriod() {
    set(PolicyCommission.DEFAULTFORPOLICY_PROP.get(), true);
    return this;
  }

  public PolicyCommissionBuilder isDefaultForPolicyPeriod(boolean isDefaultForPolicyPeriod) {
    set(PolicyCommission.DEFAULTFORPOLICY_PROP.get(), isDefaultForPolicyPeriod);
    return this;
  }

  public PolicyCommissionBuilder withStartDate( Date startDate ) {
    set(PolicyCommission.STARTDATE_PROP.get(), startDate);
    return this;
  }

  public PolicyCommissionBuilder withEndDate( Date endDate ) {
    set(PolicyCommission.ENDDATE_PROP.get(), endDate);
    return this;
  }

  /**
   * Casts the built commission to PolicyCommissionImpl to call its recalculation, so a bean of any
   * other implementation fails with ClassCastException.
   */
  public PolicyCommissionBuilder recalcPolicyPeriodPrimaryProducerCode() {
    addPopulator( new BeanPopulator<PolicyCommission>(){
      @Override
      public void execute( PolicyCommission bean ) {
        ((PolicyCommissionImpl)bean).recalcPolicyPeriodPrimaryProducerCode();
      }
    });
    return this;
  }

}
