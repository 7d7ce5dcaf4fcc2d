package com.elnovio.pl.domain.community;

import gw.api.databuilder.DataBuilder;
import gw.pl.community.entity.Group;
import gw.pl.community.typekey.GroupType;

/**
 * The base of the group builders. A group gets the builder's default group type.
 */
public abstract class GroupBuilderBase<T extends Group, U extends GroupBuilderBase<T, U>> extends DataBuilder<T, U> {
  public GroupBuilderBase() {
    super(Group.TYPE.get());
    set(Group.GROUPTYPE_PROP.get(), getDefaultGroupType());
  }

  protected abstract GroupType getDefaultGroupType();
}
