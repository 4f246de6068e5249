/*
 * Wraps a ready-made text as an event stamped with the current time, whose payload is that text
 * unchanged.
 */
package com.ixmefen.android.events;

import com.ixmefen.android.TriggerType;

public class ApplicationEvent extends Event {

  public final String text;

  public ApplicationEvent(String text, TriggerType source) {
    // The fixed positive mask means prepare builds the payload only when the computed value has
    // every bit of this mask set.
    super(System.currentTimeMillis(), source, 17592186044416L);
    this.text = text;
  }

  @Override
  public String buildPayload(long currentSessionTimestamp) {
    return text;
  }

}
