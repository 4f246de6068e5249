/*
 * Wraps a text under a caller-given timestamp with the unmasked (-1) base, so prepare needs only
 * nonzero config flags.
 */
package com.ixmefen.android.events;

import com.ixmefen.android.TriggerType;

public class TimedEvent extends Event {

  public final String text;

  public TimedEvent(long timestamp, String text, TriggerType source) {
    super(timestamp, source);
    this.text = text;
  }

  @Override
  public String buildPayload(long currentSessionTimestamp) {
    return text;
  }
}
