// Stand-in for the billing platform: a note on an account or other entity.
package gw.bc.note.entity;

import gw.pl.persistence.core.entity.KeyableBean;

public interface NoteCoreExt extends KeyableBean {
}
