// Stand-in for the billing platform: the PolicyPeriod entity.
package gw.bc.account.entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.entity.InCurrencySilo;

public interface PolicyPeriod extends InCurrencySilo {
  EntityIntrinsicTypeReference<PolicyPeriod> TYPE = new EntityIntrinsicTypeReference<>(PolicyPeriod.class);
}
