// Stand-in for the billing platform: the release of a producer's suspense money.
package gw.bc.accounting.transaction.entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

public interface ProdSuspenseReleaseTxn extends BaseSuspenseTxn {
  EntityIntrinsicTypeReference<ProdSuspenseReleaseTxn> TYPE = new EntityIntrinsicTypeReference<>(ProdSuspenseReleaseTxn.class);
}
