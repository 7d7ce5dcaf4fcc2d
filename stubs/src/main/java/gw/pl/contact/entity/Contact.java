// Stand-in for the billing platform: the Contact entity, the common part of people and companies.
package gw.pl.contact.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import gw.entity.IEntityPropertyInfo;
import gw.pl.autosync.typekey.AutoSync;
import gw.pl.contact.typekey.PrimaryPhoneType;
import gw.pl.contact.typekey.TaxStatus;
import gw.pl.currency.typekey.Currency;
import gw.pl.geodata.phone.typekey.PhoneCountryCode;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.math.BigDecimal;

public interface Contact extends KeyableBean {
  EntityPropertyInfoReference<IEntityPropertyInfo> NAME_PROP = column("Name", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ADDRESSBOOKUID_PROP = column("AddressBookUID", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> AUTOSYNC_PROP = column("AutoSync", AutoSync.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> EMAILADDRESS1_PROP = column("EmailAddress1", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> EMAILADDRESS2_PROP = column("EmailAddress2", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> WORKPHONE_PROP = column("WorkPhone", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> WORKPHONECOUNTRY_PROP = column("WorkPhoneCountry", PhoneCountryCode.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> WORKPHONEEXTENSION_PROP = column("WorkPhoneExtension", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> HOMEPHONE_PROP = column("HomePhone", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> HOMEPHONECOUNTRY_PROP = column("HomePhoneCountry", PhoneCountryCode.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> HOMEPHONEEXTENSION_PROP = column("HomePhoneExtension", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> FAXPHONE_PROP = column("FaxPhone", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> FAXPHONECOUNTRY_PROP = column("FaxPhoneCountry", PhoneCountryCode.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> FAXPHONEEXTENSION_PROP = column("FaxPhoneExtension", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRIMARYPHONE_PROP = column("PrimaryPhone", PrimaryPhoneType.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> NOTES_PROP = column("Notes", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PREFERRED_PROP = column("Preferred", Boolean.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PREFERREDCURRENCY_PROP = column("PreferredCurrency", Currency.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TAXID_PROP = column("TaxID", String.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TAXSTATUS_PROP = column("TaxStatus", TaxStatus.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> WITHHOLDINGRATE_PROP = column("WithholdingRate", BigDecimal.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRIMARYADDRESS_PROP = link("PrimaryAddress", Address.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> CONTACTADDRESSES_PROP = array("ContactAddresses", ContactAddress.class, "Contact");
  EntityPropertyInfoReference<IEntityPropertyInfo> OFFICIALIDS_PROP = array("OfficialIDs", OfficialID.class, "Contact");
  EntityPropertyInfoReference<IEntityPropertyInfo> TAGS_PROP = array("Tags", ContactTag.class, "Contact");
  EntityPropertyInfoReference<IEntityPropertyInfo> TARGETRELATEDCONTACTS_PROP = array("TargetRelatedContacts", ContactContact.class, "SourceContact");
  EntityPropertyInfoReference<IEntityPropertyInfo> SOURCERELATEDCONTACTS_PROP = array("SourceRelatedContacts", ContactContact.class, "RelatedContact");

  Address getPrimaryAddress();

  void setPrimaryAddress(Address address);

  void addToTags(ContactTag tag);
}
