/*
 * Records a radio button choice with its group, rendered as type "C" URL parameters. The selected
 * state, group and control type are appended after the base fields.
 */
package com.ixmefen.android.events;

import android.hardware.SensorEvent;
import android.view.MotionEvent;

import com.ixmefen.android.UrlParams;
import com.ixmefen.android.TriggerType;

public class RadioEvent extends LabeledEvent {

  public final boolean selected;
  public final CharSequence firstDimension;
  public final CharSequence secondDimension;

  public final CharSequence thirdDimension;
  public final MotionEvent touchEvent;
  public final SensorEvent sensorEvent;
  public final CharSequence group;

  public RadioEvent(long timestamp,
      CharSequence category, CharSequence action, CharSequence group,
      CharSequence firstTrackerDimension, CharSequence secondTrackerDimension,
      CharSequence thirdTrackerDimension, boolean selected,
      MotionEvent touchEvent,
      SensorEvent sensorEvent,
      TriggerType source) {
    super(category, action, timestamp, source, 4096L);
    // Unlike CheckboxEvent and TouchEvent, the tracker dimensions are stored in parameter order.
    this.firstDimension = firstTrackerDimension;
    this.secondDimension = secondTrackerDimension;
    thirdDimension = thirdTrackerDimension;
    this.selected = selected;
    this.touchEvent = touchEvent;
    this.sensorEvent = sensorEvent;
    this.group = group;
  }

  @Override
  public String buildPayload(long currentSessionTimestamp) {
    StringBuilder baseParams = UrlParams
        .buildParams("C", getCategory(), getAction(),
            firstDimension,
            secondDimension,
            thirdDimension,
            touchEvent, sensorEvent);
    // For example, selected true gives "ac" = "true".
    UrlParams.appendParam(baseParams, "ac", selected + "");
    // The group goes under "mw" even when it is null.
    UrlParams.appendParam(baseParams, "mw", group);
    UrlParams.appendParam(baseParams, "aT", "radio");

    return baseParams.toString();
  }
}
