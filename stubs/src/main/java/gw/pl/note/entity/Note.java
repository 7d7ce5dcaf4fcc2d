// Stand-in for the billing platform: a note written about an entity.
package gw.pl.note.entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.note.entity.NoteCoreExt;
import gw.pl.persistence.core.entity.KeyableBean;

public interface Note extends KeyableBean {
  EntityIntrinsicTypeReference<Note> TYPE = new EntityIntrinsicTypeReference<>(Note.class, NoteCoreExt.class);
}
