// Stand-in for the billing platform: the LanguageType typelist, the languages localized columns
// hold values in.
package gw.pl.i18n.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeList;

import java.util.function.Supplier;

public class LanguageType extends TypeKey {
  private static final TypeList<LanguageType> LIST =
      new TypeList<>(LanguageType.class, LanguageType::new, "en_US", "fr_FR", "de_DE", "ja_JP");

  public static final Supplier<TypeList<LanguageType>> TYPE = () -> LIST;

  private LanguageType(String code) {
    super(code);
  }
}
