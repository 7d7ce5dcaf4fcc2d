/*
 * Builds GroupCoreExt groups, giving GroupBuilderBase a default group type.
 */
package gw.api.databuilder;

import com.elnovio.pl.domain.community.GroupBuilderBase;

import gw.bc.community.entity.GroupCoreExt;
import gw.pl.community.typekey.GroupType;

/**
 * The group builder. Builds Group data objects.
 */
@SuppressWarnings("UnusedDeclaration")
public class GroupBuilder extends GroupBuilderBase<GroupCoreExt, GroupBuilder> {

  @Override
  protected GroupType getDefaultGroupType() {
    // The type key is looked up by its code string on each call.
    return GroupType.getTypeKey("general");
  }
}
