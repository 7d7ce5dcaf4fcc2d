/*
 * Builds AuthorityLimitProfile test entities whose limits are added by populators registered on
 * the builder and run later when the builder runs its populators. Both public methods return the
 * builder for chaining and funnel into createAuthorityLimit, which makes each limit in the
 * profile's bundle and attaches it to the profile.
 */
package gw.api.databuilder;

import com.elnovio.bc.util.BCEntities;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.community.entity.AuthorityLimit;
import gw.bc.community.entity.AuthorityLimitProfile;
import gw.bc.community.typekey.AuthorityLimitType;
import gw.pl.currency.MonetaryAmount;

public class AuthorityLimitProfileBuilder extends BCDataBuilder<AuthorityLimitProfile, AuthorityLimitProfileBuilder> {
  public AuthorityLimitProfileBuilder() {
    super(AuthorityLimitProfile.TYPE.get());
  }
  
  /**
   * Adds one limit per AuthorityLimitType key, each with the same amount.
   */
  public AuthorityLimitProfileBuilder withAmount(final MonetaryAmount limitAmount) {
    addPopulator(new BeanPopulator<AuthorityLimitProfile>() {
      @Override
      public void execute(AuthorityLimitProfile profile) {
        for (AuthorityLimitType limitType : AuthorityLimitType.TYPE.get().getTypeKeys(false)) {
          createAuthorityLimit(profile, limitType, limitAmount);
        }
      }
    });
    return this;
  }
  
  /**
   * No check for an existing limit of that type, so combining this with withAmount gives the
   * profile two limits for that type.
   */
  public AuthorityLimitProfileBuilder withAmountForType(final MonetaryAmount limitAmount, final AuthorityLimitType authorityLimitType) {
    addPopulator( new BeanPopulator<AuthorityLimitProfile>() {
      @Override
      public void execute(AuthorityLimitProfile profile) {
        createAuthorityLimit(profile, authorityLimitType, limitAmount);
      }
    });
    return this;
  }
  
  private AuthorityLimit createAuthorityLimit(AuthorityLimitProfile profile,
      AuthorityLimitType authorityLimitType, MonetaryAmount limitAmount) {
    // Creating the limit in the profile's own bundle keeps both entities in one bundle.
    AuthorityLimit authorityLimit = (AuthorityLimit) BCEntities.create(AuthorityLimit.TYPE, profile.getBundle());
    authorityLimit.setLimitType(authorityLimitType);
    authorityLimit.setLimitAmount(limitAmount);
    profile.addToLimits(authorityLimit);
    return authorityLimit;
  }
}
