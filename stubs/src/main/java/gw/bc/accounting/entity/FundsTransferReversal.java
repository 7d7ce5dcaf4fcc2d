// Stand-in for the billing platform: the reversal of a funds transfer, which moves its amount back.
package gw.bc.accounting.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.bc.domain.accounting.WriteoffAndTransferExecutor;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.transaction.entity.TransferTransaction;
import gw.bc.accounting.typekey.ReversalReason;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface FundsTransferReversal extends KeyableBean {
  EntityIntrinsicTypeReference<FundsTransferReversal> TYPE = new EntityIntrinsicTypeReference<>(FundsTransferReversal.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> FUNDSTRANSFERTRANSACTION_PROP = link("FundsTransferTransaction", TransferTransaction.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> REVERSALREASON_PROP = column("ReversalReason", ReversalReason.class);

  void setReversalReason(ReversalReason reversalReason);

  /** Reverses the transaction's transfer. */
  default void setFundsTransferTransaction(TransferTransaction transaction) {
    setFieldValue(FUNDSTRANSFERTRANSACTION_PROP.get(), transaction);
    WriteoffAndTransferExecutor.reverse(transaction);
  }
}
