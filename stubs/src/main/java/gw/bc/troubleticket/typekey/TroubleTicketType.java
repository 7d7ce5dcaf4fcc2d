// Stand-in for the billing platform: the TroubleTicketType typelist.
package gw.bc.troubleticket.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class TroubleTicketType extends TypeKey {
  private static final TypeList<TroubleTicketType> LIST = new TypeList<>(TroubleTicketType.class, TroubleTicketType::new, "general", "billing", "collections", "disbursement");

  private TroubleTicketType(String code) {
    super(code);
  }

  public static TroubleTicketType getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
