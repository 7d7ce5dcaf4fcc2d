// Stand-in for the billing platform: a policy transfer from one producer code to another.
package gw.bc.account.entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

public interface PolTransferByProdCode extends PolicyTransfer {
  EntityIntrinsicTypeReference<PolTransferByProdCode> TYPE = new EntityIntrinsicTypeReference<>(PolTransferByProdCode.class);
}
