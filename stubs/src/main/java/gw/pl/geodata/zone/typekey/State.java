// Stand-in for the billing platform: the State typelist.
package gw.pl.geodata.zone.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class State extends TypeKey {
  /**
   * Two states only; the platform has all.
   */
  private static final TypeList<State> LIST = new TypeList<>(State.class, State::new, "CA", "CO");

  private State(String code) {
    super(code);
  }

  public static State getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
