// Stand-in for the billing platform: the Company entity.
package gw.pl.contact.entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

public interface Company extends Contact {
  EntityIntrinsicTypeReference<Company> TYPE = new EntityIntrinsicTypeReference<>(Company.class);
}
