/*
 * Builder context that creates every bean as an InCurrencySilo in the currency given at
 * construction, so built entities carry that currency from the moment they are created.
 */
package gw.api.databuilder;

import com.elnovio.bc.util.BCEntities;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.testharness.databuilder.BuilderContextImpl;

import gw.bc.accounting.entity.InCurrencySilo;
import gw.entity.IEntityType;
import gw.pl.currency.typekey.Currency;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;

public class InCurrencySiloBuilderContextImpl extends BuilderContextImpl {
  private Currency _currency;

  public InCurrencySiloBuilderContextImpl(Bundle bundle, Currency currency) {
    super(bundle);
    _currency = currency;
  }

  @Override
  protected Bean createBeanInstance(IEntityType type) {
    EntityIntrinsicTypeReference<InCurrencySilo> ref = new EntityIntrinsicTypeReference<InCurrencySilo>(type.getName());
    // The entity type is referenced by name, and the bean is created in the bundle wrapped by the
    // context's bundle.
    return BCEntities.create(ref, _currency, getBundle().getBundle());
  }
}
