// Stand-in for the billing platform: the transaction a funds transfer records.
package gw.bc.accounting.transaction.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.entity.FundsTransfer;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface TransferTransaction extends Transaction {
  EntityIntrinsicTypeReference<TransferTransaction> TYPE = new EntityIntrinsicTypeReference<>(TransferTransaction.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> FUNDSTRANSFER_PROP = link("FundsTransfer", FundsTransfer.class);
}
