package com.elnovio.testharness.datagen;

import com.elnovio.bc.api.financials.MonetaryAmountsInternal;
import com.elnovio.pl.system.database.metadata.DBColumnMetadata;
import com.elnovio.pl.system.util.DateTimeUtil;

import gw.api.databuilder.UniqueKeyGenerator;
import gw.api.util.CurrencyUtil;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Generates a value for a required column from the column's type: a unique string or number, false,
 * now, the first code of a typelist, or zero in the bean's currency. Other types get null.
 */
public class DataGenContext {

  /** This context takes no selectors, so there are none to seal off. */
  public void noMoreSelectors() {
  }

  public Object getFieldValue(Bean bean, IEntityPropertyInfo property) {
    Class<?> type = DBColumnMetadata.getColumn(property).getDataType().getValueType();
    if (type == String.class) {
      return property.getName() + "-" + UniqueKeyGenerator.get().nextKey();
    } else if (type == Integer.class) {
      return UniqueKeyGenerator.get().nextInteger();
    } else if (type == Long.class) {
      return (long) UniqueKeyGenerator.get().nextInteger();
    } else if (type == BigDecimal.class) {
      return BigDecimal.valueOf(UniqueKeyGenerator.get().nextInteger());
    } else if (type == Boolean.class) {
      return Boolean.FALSE;
    } else if (type == Date.class) {
      return DateTimeUtil.getNow();
    } else if (TypeKey.class.isAssignableFrom(type)) {
      return TypeList.of(type).getTypeKeys(false).get(0);
    } else if (type == MonetaryAmount.class) {
      return MonetaryAmountsInternal.zeroOf(bean instanceof InCurrencySilo
          ? ((InCurrencySilo) bean).getCurrency() : CurrencyUtil.getDefaultCurrency());
    }
    return null;
  }
}
