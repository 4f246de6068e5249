/*
 * Holds a text payload plus a flag, with an unmasked (-1) base so prepare builds it whenever the
 * session config flags are nonzero.
 */
package com.ixmefen.android.events;

import com.ixmefen.android.TriggerType;

public class FlaggedEvent extends Event {

  public final String text;
  public final boolean flagged;

  public FlaggedEvent(String text, TriggerType source) {
    // The short form uses the current time and leaves the event unflagged.
    this(System.currentTimeMillis(), text, source, false);
  }

  public FlaggedEvent(long timestamp, String text, TriggerType source, boolean flagged) {
    // This base constructor passes mask -1, which throws IllegalArgumentException for an automatic
    // source.
    super(timestamp, source);
    this.text = text;
    this.flagged = flagged;
  }

  @Override
  public String buildPayload(long currentSessionTimestamp) {
    return text;
  }

  public boolean isFlagged() {
    return flagged;
  }
}
