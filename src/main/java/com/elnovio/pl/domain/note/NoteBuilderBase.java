/*
 * Serves as the base for note builders, with the entity type taken from the subclass's constructor
 * argument rather than fixed here.
 */
package com.elnovio.pl.domain.note;

import gw.api.databuilder.DataBuilder;
import gw.entity.IEntityType;
import gw.pl.note.entity.Note;

/**
 * The base of the note builders.
 */
public class NoteBuilderBase<T extends Note, U extends NoteBuilderBase<T, U>> extends DataBuilder<T, U> {
  public NoteBuilderBase(IEntityType type) {
    super(type);
  }
}
