// Stand-in for the billing platform: the ProducerTier typelist.
package gw.bc.producer.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class ProducerTier extends TypeKey {
  /**
   * Unlike the platform's typelist class, this stub gives no TC_ constant for any code, so each
   * code is reached only through getTypeKey.
   */
  private static final TypeList<ProducerTier> LIST = new TypeList<>(ProducerTier.class, ProducerTier::new, "Gold", "Silver", "Bronze");

  private ProducerTier(String code) {
    super(code);
  }

  public static ProducerTier getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
