// Stand-in for the billing platform: an entity with behaviour that runs when it is first committed.
package com.elnovio.pl.system.internal;

public interface OnInsert {
  void onInsert();
}
