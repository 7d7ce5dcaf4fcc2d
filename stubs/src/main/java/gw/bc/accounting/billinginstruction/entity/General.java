// Stand-in for the billing platform: a billing instruction that adds charges to an existing policy period.
package gw.bc.accounting.billinginstruction.entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

public interface General extends PlcyBillingInstruction {
  EntityIntrinsicTypeReference<General> TYPE = new EntityIntrinsicTypeReference<>(General.class);
}
