// Stand-in for the billing platform: the billing server's extension of the Note entity, the view
// every note bean has: what the note is on.
package gw.bc.note.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import gw.bc.account.entity.Account;
import gw.bc.account.entity.Policy;
import gw.bc.note.typekey.RelatedTo;
import gw.bc.producer.entity.Producer;
import gw.bc.troubleticket.entity.TroubleTicket;
import gw.entity.IEntityPropertyInfo;
import gw.pl.note.entity.Note;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface NoteCoreExt extends Note {
  EntityPropertyInfoReference<IEntityPropertyInfo> RELATEDTO_PROP = column("RelatedTo", RelatedTo.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNT_PROP = link("Account", Account.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICY_PROP = link("Policy", Policy.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCER_PROP = link("Producer", Producer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TROUBLETICKET_PROP = link("TroubleTicket", TroubleTicket.class);
}
