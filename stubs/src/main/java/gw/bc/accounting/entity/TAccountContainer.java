// Stand-in for the billing platform: the container of a T-account owner's T-accounts.
package gw.bc.accounting.entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.pl.persistence.core.entity.KeyableBean;

public interface TAccountContainer extends KeyableBean {
  EntityIntrinsicTypeReference<TAccountContainer> TYPE = new EntityIntrinsicTypeReference<>(TAccountContainer.class);
}
