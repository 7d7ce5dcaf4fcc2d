// Stand-in for the billing platform: the PassThroughCharge entity, a charge pattern whose charges
// are collected for a third party.
package gw.bc.accounting.config.entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

public interface PassThroughCharge extends ChargePattern {
  EntityIntrinsicTypeReference<PassThroughCharge> TYPE = new EntityIntrinsicTypeReference<>(PassThroughCharge.class);
}
