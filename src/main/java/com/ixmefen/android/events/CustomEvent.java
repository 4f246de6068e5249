/*
 * Wraps a text as an event stamped with the current time, using a caller-chosen mask to gate it in
 * prepare.
 */
package com.ixmefen.android.events;

import com.ixmefen.android.TriggerType;

public class CustomEvent extends Event {

  public final String text;

  public CustomEvent(String text, TriggerType source, long mask) {
    // A mask of -1 with an automatic source makes the base constructor throw
    // IllegalArgumentException.
    super(System.currentTimeMillis(), source, mask);
    this.text = text;
  }

  @Override
  public String buildPayload(long currentSessionTimestamp) {
    return text;
  }
}
