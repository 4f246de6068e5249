/*
 * Records a checkbox toggle as a labeled event and renders it as URL parameters. The payload is
 * built by UrlParams.buildParams with type "C" and the category, action, three dimensions and raw
 * touch and sensor data. It then gets the checked state and the control type appended.
 */
package com.ixmefen.android.events;

import android.hardware.SensorEvent;
import android.view.MotionEvent;

import com.ixmefen.android.UrlParams;
import com.ixmefen.android.TriggerType;

public class CheckboxEvent extends LabeledEvent {

  public final boolean checked;
  public final CharSequence firstDimension;
  public final CharSequence secondDimension;

  public final CharSequence thirdDimension;
  public final MotionEvent touchEvent;
  public final SensorEvent sensorEvent;

  public CheckboxEvent(long timestamp,
      CharSequence category, CharSequence action, CharSequence secondTrackerDimension,
      CharSequence firstTrackerDimension, CharSequence fourthTrackerDimension,
      boolean checked,
      MotionEvent touchEvent, SensorEvent sensorEvent, TriggerType source) {
    super(category, action, timestamp, source, 4096L);
    // Parameters are stored crosswise: firstDimension takes secondTrackerDimension and
    // secondDimension takes firstTrackerDimension, so callers must pass arguments in the
    // constructor's parameter order.
    this.firstDimension = secondTrackerDimension;
    this.secondDimension = firstTrackerDimension;
    thirdDimension = fourthTrackerDimension;
    this.checked = checked;
    this.touchEvent = touchEvent;
    this.sensorEvent = sensorEvent;
  }

  @Override
  public String buildPayload(long currentSessionTimestamp) {
    StringBuilder baseParams = UrlParams
        .buildParams("C", getCategory(), getAction(),
            firstDimension,
            secondDimension,
            thirdDimension,
            touchEvent, sensorEvent);
    // Concatenating with "" turns the boolean into "true" or "false".
    UrlParams.appendParam(baseParams, "ac", checked + "");
    UrlParams.appendParam(baseParams, "aT", "checkbox");

    return baseParams.toString();
  }
}
