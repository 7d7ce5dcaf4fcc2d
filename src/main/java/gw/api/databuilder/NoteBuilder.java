/*
 * Builds core Note entities on top of NoteBuilderBase. It adds fluent setters that record a
 * RelatedTo category and the account, policy, producer or trouble ticket the note hangs off. Each
 * setter only records one property value. Nothing here ties the RelatedTo value to the entity
 * supplied, so the two can disagree.
 */
package gw.api.databuilder;

import com.elnovio.pl.domain.note.NoteBuilderBase;

import gw.bc.account.entity.Account;
import gw.bc.account.entity.Policy;
import gw.bc.note.entity.NoteCoreExt;
import gw.bc.note.typekey.RelatedTo;
import gw.bc.producer.entity.Producer;
import gw.bc.troubleticket.entity.TroubleTicket;
import gw.pl.note.entity.Note;

public class NoteBuilder extends NoteBuilderBase<NoteCoreExt, NoteBuilder> {

  public NoteBuilder() {
    super(Note.TYPE.get());
  }

  public NoteBuilder withRelatedTo(RelatedTo relatedTo) {
    set(NoteCoreExt.RELATEDTO_PROP.get(), relatedTo);
    return this;
  }

  public NoteBuilder onAccount(Account account) {
    set(NoteCoreExt.ACCOUNT_PROP.get(), account);
    return this;
  }

  public NoteBuilder onPolicy(Policy policy) {
    set(NoteCoreExt.POLICY_PROP.get(), policy);
    return this;
  }

  public NoteBuilder onProducer(Producer producer) {
    set(NoteCoreExt.PRODUCER_PROP.get(), producer);
    return this;
  }

  public NoteBuilder onTroubleTicket(TroubleTicket troubleTicket) {
    set(NoteCoreExt.TROUBLETICKET_PROP.get(), troubleTicket);
    return this;
  }
}
