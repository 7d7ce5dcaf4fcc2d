// Stand-in for the billing platform: the RelatedTo typelist.
package gw.bc.note.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class RelatedTo extends TypeKey {
  private static final TypeList<RelatedTo> LIST = new TypeList<>(RelatedTo.class, RelatedTo::new, "account", "policy", "producer", "troubleticket");

  private RelatedTo(String code) {
    super(code);
  }

  public static RelatedTo getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
