// Stand-in for the billing platform: the billing server's extension of the Activity entity, the
// view every activity bean has.
package gw.bc.activity.entity;

import gw.pl.activity.entity.Activity;

public interface ActivityCoreExt extends Activity {
}
