// Stand-in for the billing platform: the commission a policy commission earns on one charge.
package gw.bc.account.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.entity.Charge;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface ChargeCommission extends InCurrencySilo {
  EntityIntrinsicTypeReference<ChargeCommission> TYPE = new EntityIntrinsicTypeReference<>(ChargeCommission.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYCOMMISSION_PROP = link("PolicyCommission", PolicyCommission.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CHARGE_PROP = link("Charge", Charge.class);

  PolicyCommission getPolicyCommission();

  Charge getCharge();
}
