/*
 * Builds an OfficialID by setting its type and value through property populators; each setter
 * returns this so calls chain, and repeated calls for the same property keep only the last value.
 */
package gw.api.databuilder;

import gw.pl.contact.entity.OfficialID;
import gw.pl.contact.typekey.OfficialIDType;

/**
 * Builds an official ID of a contact.
 */
public class OfficialIDBuilder extends DataBuilder<OfficialID, OfficialIDBuilder> {
  public OfficialIDBuilder() {
    super(OfficialID.TYPE.get());
  }

  public OfficialIDBuilder withType(OfficialIDType type) {
    set(OfficialID.OFFICIALIDTYPE_PROP.get(), type);
    return this;
  }

  public OfficialIDBuilder withValue(String value) {
    set(OfficialID.OFFICIALIDVALUE_PROP.get(), value);
    return this;
  }
}
