// Stand-in for the billing platform: the WriteoffChannel typelist.
package gw.bc.accounting.transaction.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class WriteoffChannel extends TypeKey {
  private static final TypeList<WriteoffChannel> LIST = new TypeList<>(WriteoffChannel.class, WriteoffChannel::new, "api");

  public static final TypeKeyReference<WriteoffChannel> TC_API = LIST.ref("api");

  private WriteoffChannel(String code) {
    super(code);
  }

  public static WriteoffChannel getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
