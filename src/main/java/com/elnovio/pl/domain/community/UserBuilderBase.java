package com.elnovio.pl.domain.community;

import gw.api.databuilder.DataBuilder;
import gw.pl.community.entity.User;

/**
 * The base of the user builders.
 */
public class UserBuilderBase<T extends User, U extends UserBuilderBase<T, U>> extends DataBuilder<T, U> {
  public UserBuilderBase() {
    super(User.TYPE.get());
  }
}
