// Stand-in for the billing platform: the ProducerRole typelist.
package gw.bc.producer.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class ProducerRole extends TypeKey {
  private static final TypeList<ProducerRole> LIST = new TypeList<>(ProducerRole.class, ProducerRole::new, "primary");

  public static final TypeKeyReference<ProducerRole> TC_PRIMARY = LIST.ref("primary");

  private ProducerRole(String code) {
    super(code);
  }

  public static ProducerRole getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
