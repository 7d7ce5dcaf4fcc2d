/*
 * Fluent builder for test Person contacts that records each field with set and returns itself for
 * chaining. Unique names come from UniqueKeyGenerator. The tax ID is built from a generated
 * integer in ###-##-#### form. The kanji name fields are looked up by property name on the runtime
 * type rather than through property constants.
 */
package gw.api.databuilder;

import gw.lang.reflect.IPropertyInfo;
import gw.pl.community.typekey.GenderType;
import gw.pl.contact.entity.Person;
import gw.pl.geodata.phone.typekey.PhoneCountryCode;
import gw.pl.geodata.zone.typekey.Jurisdiction;

public class PersonBuilder extends ContactBuilderBase<Person, PersonBuilder> {

  public PersonBuilder() {
    super(Person.TYPE.get());
  }

  public PersonBuilder withFirstName( String firstName ) {
    set(Person.FIRSTNAME_PROP.get(), firstName);
    return this;
  }

  public PersonBuilder withLastName( String lastName ) {
    set(Person.LASTNAME_PROP.get(), lastName);
    return this;
  }

  /**
   * Always throws, because a person's name is given through withFirstName and withLastName rather
   * than through a single name field.
   */
  @Override
  @Deprecated
  public PersonBuilder withName( String name ) {
    throw new UnsupportedOperationException("Person is defined by first and last name. Company is defined by name.");
  }

  /**
   * Fills the first name with the generator's next ID instead of a caller-chosen value.
   */
  public PersonBuilder withUniqueFirstName() {
    return withFirstName(UniqueKeyGenerator.get().nextID());
  }

  public PersonBuilder withUniqueLastName() {
    return withLastName(UniqueKeyGenerator.get().nextID());
  }

  public PersonBuilder withGender( GenderType genderType ) {
    set(Person.GENDER_PROP.get(), genderType);
    return this;
  }

  public PersonBuilder withCellPhone( String cellPhone ) {
    set(Person.CELLPHONE_PROP.get(), cellPhone);
    return this;
  }

  public PersonBuilder withCellPhoneCountryCode( PhoneCountryCode code ) {
    set(Person.CELLPHONECOUNTRY_PROP.get(), code);
    return this;
  }

  public PersonBuilder withCellPhoneExtension( String extension ) {
    set(Person.CELLPHONEEXTENSION_PROP.get(), extension);
    return this;
  }

  public PersonBuilder withFormerName( String formerName ) {
    set(Person.FORMERNAME_PROP.get(), formerName);
    return this;
  }

  public PersonBuilder withLicenseNumber( String licenseNumber ) {
    set(Person.LICENSENUMBER_PROP.get(), licenseNumber);
    return this;
  }

  public PersonBuilder withLicenseState( Jurisdiction state ) {
    set(Person.LICENSESTATE_PROP.get(), state);
    return this;
  }

  public PersonBuilder withMiddleName( String middleName ) {
    set(Person.MIDDLENAME_PROP.get(), middleName);
    return this;
  }

  public PersonBuilder withNumDependents( int numberOfDependents ) {
    set(Person.NUMDEPENDENTS_PROP.get(), numberOfDependents);
    return this;
  }

  public PersonBuilder withNumDependentsU18( int numberOfDependents ) {
    set(Person.NUMDEPENDENTSU18_PROP.get(), numberOfDependents);
    return this;
  }

  public PersonBuilder withNumDependentsU25( int numberOfDependents ) {
    set(Person.NUMDEPENDENTSU25_PROP.get(), numberOfDependents);
    return this;
  }

  public PersonBuilder withOccupation( String occupation ) {
    set(Person.OCCUPATION_PROP.get(), occupation);
    return this;
  }

  /**
   * Example: if nextInteger gives 12345, which has five digits, the loop adds four zeros, s
   * becomes "000012345", and the result is "000-01-2345"; a nine-digit value gets no padding.
   */
  public PersonBuilder withTaxID() {
    int x = UniqueKeyGenerator.get().nextInteger();
    // left-pad with zeros to nine digits, formatted as ###-##-####
    String prefix = "";
    // Grows the prefix one zero at a time until the prefix length plus the digit count reaches
    // nine.
    while (9 - Integer.toString(x).length() > prefix.length()) {
      prefix = prefix + "0";
    }
    String s = prefix + x;
    return withTaxID(s.subSequence(0, 3) + "-" + s.subSequence(3, 5) + "-" + s.subSequence(5, 9));
  }

  public PersonBuilder withFirstNameKanji(String firstNameKanji) {
    // Resolves FirstNameKanji by name through the value type's type info at call time, then stores
    // it with set like any other field.
    IPropertyInfo firstNameKanjiProp = getValueType().getTypeInfo().getProperty("FirstNameKanji");
    set(firstNameKanjiProp, firstNameKanji);
    return this;
  }

  public PersonBuilder withLastNameKanji(String lastNameKanji) {
    IPropertyInfo lastNameKanjiProp = getValueType().getTypeInfo().getProperty("LastNameKanji");
    set(lastNameKanjiProp, lastNameKanji);
    return this;
  }

  /**
   * Draws a new ID from the same generator that withUniqueFirstName uses.
   */
  public PersonBuilder withUniqueFirstNameKanji() {
    return withFirstNameKanji(UniqueKeyGenerator.get().nextID());
  }

  public PersonBuilder withUniqueLastNameKanji() {
    return withLastNameKanji(UniqueKeyGenerator.get().nextID());
  }
}
