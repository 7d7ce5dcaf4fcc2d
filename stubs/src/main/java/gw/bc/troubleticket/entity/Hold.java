// Stand-in for the billing platform: the hold a trouble ticket places, one entry for each hold
// type; an entry is in force from its addition until its release date.
package gw.bc.troubleticket.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.bc.domain.troubleticket.TroubleTicketService;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.troubleticket.typekey.HoldType;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;

public interface Hold extends KeyableBean {
  EntityIntrinsicTypeReference<Hold> TYPE = new EntityIntrinsicTypeReference<>(Hold.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TROUBLETICKET_PROP = link("TroubleTicket", TroubleTicket.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> HOLDTYPES_PROP = array("HoldTypes", HoldTypeEntry.class, "Hold");

  void addToHoldTypes(HoldTypeEntry entry);

  HoldTypeEntry[] getHoldTypes();

  /** Puts in force the entries added since the last check, unless already past their release. */
  default void checkForHoldAdditions() {
    TroubleTicketService.checkForHoldAdditions(this);
  }

  /** Releases the entries in force whose release date has come. */
  default void checkForHoldReleases() {
    TroubleTicketService.checkForHoldReleases(this);
  }

  /** Sets the release date of the entries of that type. */
  default void setReleaseDate(HoldType type, Date releaseDate) {
    TroubleTicketService.setReleaseDate(this, type, releaseDate);
  }
}
