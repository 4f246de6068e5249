/*
 * Wraps a text under a caller-given timestamp and mask, and returns the text as its payload.
 */
package com.ixmefen.android.events;

import com.ixmefen.android.TriggerType;

public class StringEvent extends Event {

  public final String text;

  public StringEvent(long timestamp, String text, TriggerType source, long mask) {
    super(timestamp, source, mask);
    this.text = text;
  }

  @Override
  public String buildPayload(long currentSessionTimestamp) {
    return text;
  }

}
