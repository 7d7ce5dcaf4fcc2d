// Stand-in for the billing platform: a template activities are made from.
package gw.pl.activity.entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.pl.persistence.core.entity.KeyableBean;

public interface ActivityPattern extends KeyableBean {
  EntityIntrinsicTypeReference<ActivityPattern> TYPE = new EntityIntrinsicTypeReference<>(ActivityPattern.class);
}
