// Stand-in for the billing platform: finds committed users.
package com.elnovio.pl.system.dependency;

import com.elnovio.pl.system.database.impl.QueryImpl;

import gw.entity.ILinkPropertyInfo;
import gw.pl.community.entity.Credential;
import gw.pl.community.entity.User;

public class UserFinder {
  /** @return the user whose credential has that user name (ignoring case), or null */
  public User findByCredentialName(String userName) {
    QueryImpl<User> users = new QueryImpl<>(User.TYPE.get());
    users.getPrimaryTableObject().join((ILinkPropertyInfo) User.CREDENTIAL_PROP.get()).getRestriction()
        .compareEquals(Credential.USERNAME_PROP.get(), userName, true);
    return users.getProcessor().getOnlyResult();
  }
}
