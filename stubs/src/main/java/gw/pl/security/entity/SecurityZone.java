// Stand-in for the billing platform: the SecurityZone entity.
package gw.pl.security.entity;

import gw.pl.persistence.core.entity.KeyableBean;

public interface SecurityZone extends KeyableBean {
}
