// Stand-in for the billing platform: the Charge entity.
package gw.bc.accounting.entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

public interface Charge extends InCurrencySilo {
  EntityIntrinsicTypeReference<Charge> TYPE = new EntityIntrinsicTypeReference<>(Charge.class);
}
