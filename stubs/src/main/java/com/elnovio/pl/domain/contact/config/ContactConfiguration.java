// Stand-in for the billing platform: the contact configuration.
package com.elnovio.pl.domain.contact.config;

public class ContactConfiguration {
  private final ContactRelationshipConfigFile _relationships = new ContactRelationshipConfigFile();

  public ContactRelationshipConfigFile getContactRelationshipConfigFile() {
    return _relationships;
  }
}
