/*
 * Extends the shared user builder with authority-limit and credential setup. An existing profile
 * is recorded with set, while withAuthorityLimit and withCredential build the related entity at
 * creation time in the user's bundle.
 */
package gw.api.databuilder;

import com.elnovio.pl.domain.community.UserBuilderBase;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.community.entity.AuthorityLimitProfile;
import gw.bc.community.entity.UserCoreExt;
import gw.pl.community.entity.Credential;
import gw.pl.currency.MonetaryAmount;

public class UserBuilder extends UserBuilderBase<UserCoreExt, UserBuilder> {

  public UserBuilder withAuthorityProfile(AuthorityLimitProfile authorityProfile) {
    set(UserCoreExt.AUTHORITYPROFILE_PROP.get(), authorityProfile);

    return this;
  }

  public UserBuilder withAuthorityLimit(final MonetaryAmount limitAmount) {
    addPopulator(new BeanPopulator<UserCoreExt>() {
      @Override
      public void execute(UserCoreExt bean) {
        // A new profile carrying only the given limit is built per user through
        // AuthorityLimitProfileBuilder, in the user's bundle.
        final AuthorityLimitProfile authorityProfile =  new AuthorityLimitProfileBuilder().withAmount(limitAmount).create(bean.getBundle());
        bean.setAuthorityProfile(authorityProfile);
      }
    });

    return this;   
  }

  public UserBuilder withCredential(final String userName, final String password) {
    addPopulator(new BeanPopulator<UserCoreExt>() {
      @Override
      public void execute(UserCoreExt bean) {
        // The credential is built with CredentialBuilder from the given name and password, in the
        // user's bundle, and attached to the user.
        final Credential credential = new CredentialBuilder().withUserName(userName).withPassword(password).create(bean.getBundle());
        bean.setCredential(credential);
      }
    });
    return this;
  }
}
