package gw.api.databuilder;

import gw.bc.account.entity.PolTransferByRole;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.account.typekey.PolicyRole;

/**
 * Builds policy transfers, to serve as test data.
 */
public class PolicyTransferByRoleBuilder extends PolicyTransferBuilder<PolTransferByRole, PolicyTransferByRoleBuilder> {
  public PolicyTransferByRoleBuilder() {
    super(PolTransferByRole.TYPE.get());
  }

  /**
   * Set the policy period whose role is transferred.
   *
   * @param policyPeriod the policy period for the transfer
   * @return the builder
   */
  public PolicyTransferByRoleBuilder onPolicyPeriod(PolicyPeriod policyPeriod) {
    set(PolTransferByRole.POLICYPERIOD_PROP.get(), policyPeriod);
    return this;
  }

  /**
   * Set the role to transfer, in this case, primary
   *
   * @return the builder
   */
  public PolicyTransferByRoleBuilder asPrimary() {
    set(PolTransferByRole.ROLETOTRANSFER_PROP.get(), PolicyRole.TC_PRIMARY.get());
    // Same as withRole with the primary role. It writes the same property.
    return self();
  }

  /**
   * Set the role to transfer
   *
   * @return the builder
   */
  public PolicyTransferByRoleBuilder withRole(PolicyRole role) {
    set(PolTransferByRole.ROLETOTRANSFER_PROP.get(), role);
    // Any role can be given here. The property is shared with asPrimary, so only one role holds.
    return self();
  }
}
