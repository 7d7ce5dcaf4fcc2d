// Stand-in for the billing platform: the Person entity.
package gw.pl.contact.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.entity.IEntityPropertyInfo;
import gw.pl.community.typekey.GenderType;
import gw.pl.geodata.phone.typekey.PhoneCountryCode;
import gw.pl.geodata.zone.typekey.Jurisdiction;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface Person extends Contact {
  EntityIntrinsicTypeReference<Person> TYPE = new EntityIntrinsicTypeReference<>(Person.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> FIRSTNAME_PROP = column("FirstName", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> MIDDLENAME_PROP = column("MiddleName", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> LASTNAME_PROP = column("LastName", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> FORMERNAME_PROP = column("FormerName", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> GENDER_PROP = column("Gender", GenderType.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CELLPHONE_PROP = column("CellPhone", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CELLPHONECOUNTRY_PROP = column("CellPhoneCountry", PhoneCountryCode.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CELLPHONEEXTENSION_PROP = column("CellPhoneExtension", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> LICENSENUMBER_PROP = column("LicenseNumber", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> LICENSESTATE_PROP = column("LicenseState", Jurisdiction.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> NUMDEPENDENTS_PROP = column("NumDependents", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> NUMDEPENDENTSU18_PROP = column("NumDependentsU18", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> NUMDEPENDENTSU25_PROP = column("NumDependentsU25", Integer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> OCCUPATION_PROP = column("Occupation", String.class);
}
