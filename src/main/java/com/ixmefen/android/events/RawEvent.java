/*
 * Wraps a text as an event stamped with the current time, with a caller-chosen mask gating it in
 * prepare.
 */
package com.ixmefen.android.events;

import com.ixmefen.android.TriggerType;

public class RawEvent extends Event {

  public final String text;

  public RawEvent(String text, TriggerType source, long mask) {
    super(System.currentTimeMillis(), source, mask);
    this.text = text;
  }

  @Override
  public String buildPayload(long currentSessionTimestamp) {
    return text;
  }

}
