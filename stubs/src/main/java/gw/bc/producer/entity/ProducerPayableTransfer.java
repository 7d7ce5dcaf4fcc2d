// Stand-in for the billing platform: an amount payable moved from one producer to another.
package gw.bc.producer.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.money;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface ProducerPayableTransfer extends InCurrencySilo {
  EntityIntrinsicTypeReference<ProducerPayableTransfer> TYPE = new EntityIntrinsicTypeReference<>(ProducerPayableTransfer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> AMOUNT_PROP = money("Amount");
  EntityPropertyInfoReference<IEntityPropertyInfo> DEBITSPAYABLEOF_PROP = link("DebitsPayableOf", Producer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CREDITSPAYABLEOF_PROP = link("CreditsPayableOf", Producer.class);

  void setAmount(MonetaryAmount amount);

  void setDebitsPayableOf(Producer producer);

  void setCreditsPayableOf(Producer producer);
}
