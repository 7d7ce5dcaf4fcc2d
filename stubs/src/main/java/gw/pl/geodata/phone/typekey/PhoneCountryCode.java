// Stand-in for the billing platform: the PhoneCountryCode typelist.
package gw.pl.geodata.phone.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

public class PhoneCountryCode extends TypeKey {
  /**
   * Holds only US, unlike the platform's many countries.
   */
  private static final TypeList<PhoneCountryCode> LIST = new TypeList<>(PhoneCountryCode.class, PhoneCountryCode::new, "US");

  private PhoneCountryCode(String code) {
    super(code);
  }

  public static PhoneCountryCode getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
