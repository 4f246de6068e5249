/*
 * Records a touch on a control as type "C" URL parameters with three dimensions and the raw touch
 * and sensor events. The input type is appended when known. prepare gates it on its mask or on a
 * matching rule.
 */
package com.ixmefen.android.events;

import android.hardware.SensorEvent;
import android.view.MotionEvent;

import com.ixmefen.android.UrlParams;
import com.ixmefen.android.TriggerType;
import com.ixmefen.android.dependencies.FormInputType;

public class TouchEvent extends LabeledEvent {

  public final CharSequence firstDimension;
  public final CharSequence secondDimension;

  public final CharSequence thirdDimension;
  public final MotionEvent touchEvent;
  public final SensorEvent sensorEvent;
  public final FormInputType target;

  public TouchEvent(long timestamp,
      CharSequence category, CharSequence action, CharSequence secondTrackerDimension,
      CharSequence firstTrackerDimension, CharSequence fourthTrackerDimension, MotionEvent
      touchEvent, SensorEvent sensorEvent, FormInputType target, TriggerType source) {
    super(category, action, timestamp, source, 2L);
    // The first two tracker dimensions are swapped, as in CheckboxEvent: firstDimension takes
    // secondTrackerDimension.
    firstDimension = secondTrackerDimension;
    secondDimension = firstTrackerDimension;
    thirdDimension = fourthTrackerDimension;
    this.touchEvent = touchEvent;
    this.sensorEvent = sensorEvent;
    this.target = target;
  }

  @Override
  public String buildPayload(long currentSessionTimestamp) {
    StringBuilder baseParams = UrlParams
        .buildParams("C", getCategory(), getAction(),
            firstDimension,
            secondDimension,
            thirdDimension,
            touchEvent, sensorEvent);

    // Without a target, the payload carries no "aT" parameter.
    if (target != null) {
      UrlParams.appendParam(baseParams, "aT", target.getType());
    }
    return baseParams.toString();
  }

}
