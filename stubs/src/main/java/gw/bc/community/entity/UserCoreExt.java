// Stand-in for the billing platform: the billing server's extension of the User entity.
package gw.bc.community.entity;

import gw.pl.persistence.core.entity.KeyableBean;

public interface UserCoreExt extends KeyableBean {
}
