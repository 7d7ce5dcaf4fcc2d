// Stand-in for the billing platform: the billing server's extension of the Group entity, the view
// every group bean has.
package gw.bc.community.entity;

import gw.pl.community.entity.Group;

public interface GroupCoreExt extends Group {
}
