// Stand-in for the billing platform: the ProducerPaymentStatus typelist.
package gw.bc.producer.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class ProducerPaymentStatus extends TypeKey {
  /**
   * Unlike the platform's typelist class, this stub gives no TC_ constant for any code, so each
   * code is reached only through getTypeKey.
   */
  private static final TypeList<ProducerPaymentStatus> LIST = new TypeList<>(ProducerPaymentStatus.class, ProducerPaymentStatus::new, "pending", "paid", "canceled");

  private ProducerPaymentStatus(String code) {
    super(code);
  }

  public static ProducerPaymentStatus getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
