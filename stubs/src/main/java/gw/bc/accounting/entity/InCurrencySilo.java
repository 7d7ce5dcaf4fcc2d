// Stand-in for the billing platform: an entity that lives in one currency.
package gw.bc.accounting.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import gw.entity.IEntityPropertyInfo;
import gw.pl.currency.typekey.Currency;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface InCurrencySilo extends KeyableBean {
  EntityPropertyInfoReference<IEntityPropertyInfo> CURRENCY_PROP = required("Currency", Currency.class);

  Currency getCurrency();

  void setCurrency(Currency currency);
}
