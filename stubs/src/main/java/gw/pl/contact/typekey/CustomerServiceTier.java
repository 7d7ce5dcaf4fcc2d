// Stand-in for the billing platform: the CustomerServiceTier typelist.
package gw.pl.contact.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class CustomerServiceTier extends TypeKey {
  private static final TypeList<CustomerServiceTier> LIST = new TypeList<>(CustomerServiceTier.class, CustomerServiceTier::new, "standard", "premier");

  private CustomerServiceTier(String code) {
    super(code);
  }

  public static CustomerServiceTier getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
