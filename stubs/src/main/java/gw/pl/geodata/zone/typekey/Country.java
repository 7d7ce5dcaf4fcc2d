// Stand-in for the billing platform: the Country typelist.
package gw.pl.geodata.zone.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class Country extends TypeKey {
  /**
   * Only US; the platform lists many countries.
   */
  private static final TypeList<Country> LIST = new TypeList<>(Country.class, Country::new, "US");

  private Country(String code) {
    super(code);
  }

  public static Country getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
