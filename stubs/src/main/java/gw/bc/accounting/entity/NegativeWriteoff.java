// Stand-in for the billing platform: a write-off of money held unapplied, taken out of its fund.
package gw.bc.accounting.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.bc.domain.accounting.WriteoffAndTransferExecutor;

import gw.bc.accounting.transaction.typekey.WriteoffChannel;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface NegativeWriteoff extends InCurrencySilo {
  EntityPropertyInfoReference<IEntityPropertyInfo> AMOUNT_PROP = money("Amount");
  EntityPropertyInfoReference<IEntityPropertyInfo> CHANNEL_PROP = required("Channel", WriteoffChannel.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> EXECUTIONDATE_PROP = column("ExecutionDate", Date.class);

  /** The stand-in approves every write-off, so it is done at once. */
  default void doWriteOffWithApproval() {
    WriteoffAndTransferExecutor.writeOff(this);
  }
}
