/*
 * Builds Company contacts on top of ContactBuilderBase, adding the company name, a generated
 * dashed tax ID and a Kanji name, with unique variants drawn from UniqueKeyGenerator.
 */
package gw.api.databuilder;

import gw.lang.reflect.IPropertyInfo;
import gw.pl.contact.entity.Company;

public class CompanyBuilder extends ContactBuilderBase<Company, CompanyBuilder> {

  public CompanyBuilder() {
    super(Company.TYPE.get());
  }

  public CompanyBuilder withCompanyName(String name) {
    set(Company.NAME_PROP.get(), name);
    return this;
  }

  public CompanyBuilder withTaxID() {
    // Left-pads the next unique integer with zeros to nine digits and splits it as two digits, a
    // dash and seven digits. For example, 12345 becomes 000012345 and then 00-0012345. A ten-digit
    // value gets no padding, and only its first nine characters are used.
    int x = UniqueKeyGenerator.get().nextInteger();
    String prefix = ""; // Create a prefix of zeroes in case Integer.toString(x) has fewer than 9 digits
    while ((9 - Integer.toString(x).length()) > prefix.length()) {
      prefix += "0";
    }
    String s = prefix + x;
    return withTaxID(s.subSequence(0, 2) + "-" + s.subSequence(2, 9));
  }

  public CompanyBuilder withUniqueCompanyName() {
    return withCompanyName(UniqueKeyGenerator.get().nextID());
  }

  public CompanyBuilder withCompanyNameKanji(String companyNameKanji) {
    // NameKanji is looked up by name on the entity's runtime type info, because no property
    // constant is used for it here.
    IPropertyInfo companyNameKanjiProp = getValueType().getTypeInfo().getProperty("NameKanji");
    set(companyNameKanjiProp, companyNameKanji);
    return this;
  }

  public CompanyBuilder withUniqueCompanyNameKanji() {
    return withCompanyNameKanji(UniqueKeyGenerator.get().nextID());
  }
}
