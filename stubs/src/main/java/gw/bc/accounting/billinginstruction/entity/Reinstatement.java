// Stand-in for the billing platform: the reinstatement of a canceled policy period.
package gw.bc.accounting.billinginstruction.entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

public interface Reinstatement extends PlcyBillingInstruction {
  EntityIntrinsicTypeReference<Reinstatement> TYPE = new EntityIntrinsicTypeReference<>(Reinstatement.class);
}
