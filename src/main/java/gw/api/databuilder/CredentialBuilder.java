/*
 * Builds a Credential with a user name and a password, each stored as a property populator that is
 * applied when the credential is created; calling a setter again replaces its earlier value.
 */
package gw.api.databuilder;

import gw.pl.community.entity.Credential;

/**
 * Builds the credential a user signs in with.
 */
public class CredentialBuilder extends DataBuilder<Credential, CredentialBuilder> {
  public CredentialBuilder() {
    super(Credential.TYPE.get());
  }

  public CredentialBuilder withUserName(String userName) {
    set(Credential.USERNAME_PROP.get(), userName);
    return this;
  }

  public CredentialBuilder withPassword(String password) {
    set(Credential.PASSWORD_PROP.get(), password);
    return this;
  }
}
