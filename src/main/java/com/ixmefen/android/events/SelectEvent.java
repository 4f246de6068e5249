/*
 * Records a choice from a select control and renders its options as type "G" URL parameters. The
 * option values are masked through encode for the session timestamp, and the option labels are
 * joined as they are. The first option's masked value stands in as the first dimension. The other
 * branch emits the fixed fallback fields instead.
 */
package com.ixmefen.android.events;

import android.hardware.SensorEvent;
import android.view.MotionEvent;

import com.ixmefen.android.UrlParams;
import com.ixmefen.android.SelectOption;
import com.ixmefen.android.TriggerType;

public class SelectEvent extends LabeledEvent {

  public final CharSequence groupName;
  public final CharSequence selectId;
  /**
   * A shallow copy taken in the constructor, so a null argument throws NullPointerException there.
   */
  public final SelectOption[] options;
  public final int selectedIndex;
  public final CharSequence fallbackLabel;
  public final CharSequence fallbackValue;
  public final MotionEvent touchEvent;
  public final SensorEvent sensorEvent;

  public SelectEvent(
      long timestamp,
      CharSequence category, CharSequence action,
      CharSequence formName, CharSequence formId, SelectOption[] options, MotionEvent touchEvent,
      SensorEvent sensorEvent,
      TriggerType source) {
    super(category, action, timestamp, source, 2048L);
    groupName = formName;
    selectId = formId;
    this.options = options.clone();

    // The fallback fields are fixed to null and -1, and are only emitted by the branch without
    // options.
    fallbackValue = null;
    fallbackLabel = null;
    selectedIndex = -1;
    this.touchEvent = touchEvent;
    this.sensorEvent = sensorEvent;
  }


  @Override
  public String buildPayload(long currentSessionTimestamp) {
    if (options != null) {
      // The first option's value, masked as the values are, stands in as the first dimension; an
      // empty array gives "".
      CharSequence firstDimension = (this.options.length > 0) ? encode(this.options[0].getValue(), currentSessionTimestamp) : "";
      // Values are masked and joined with "<dlm>", while labels go unmasked and are joined with
      // commas.
      String values = joinValues(options, currentSessionTimestamp);
      String labels = joinLabels(options);
      StringBuilder baseParams = UrlParams.buildParams("G", getCategory(), getAction(), firstDimension,
          groupName,
          selectId, touchEvent, sensorEvent);

      // With options labelled Red and Blue valued r and b (unmasked), "bf" is "Red,Blue" and "bg"
      // is "r<dlm>b".
      UrlParams.appendParam(baseParams, "bf", labels);
      UrlParams.appendParam(baseParams, "bg", values);

      UrlParams.appendParam(baseParams, "aT", "select");
      UrlParams.appendParam(baseParams, "at", "SELECT");

      return baseParams.toString();
    } else {
      StringBuilder baseParams = UrlParams
          .buildParams("G", getCategory(), getAction(), fallbackValue, groupName,
              selectId, touchEvent, sensorEvent);

      // With the constructor's defaults this writes -1.
      UrlParams.appendLong(baseParams, "as", selectedIndex);
      UrlParams.appendParam(baseParams, "a0", fallbackLabel);
      UrlParams.appendParam(baseParams, "aT", "select");
      UrlParams.appendParam(baseParams, "at", "SELECT");
      return baseParams.toString();

    }
  }

  /**
   * Values are masked for currentSessionTimestamp and joined with "<dlm>". For example, unmasked
   * values a, b, c give "a<dlm>b<dlm>c".
   */
  public final String joinValues(SelectOption[] options, long currentSessionTimestamp) {
    if (options == null) {
      return "";
    }

    StringBuilder optionsBuilder = new StringBuilder();

    int index = 0;
    for (SelectOption option : options) {
      optionsBuilder.append(encode(option.getValue(), currentSessionTimestamp));

      // The delimiter follows every element except the last, so an empty array yields "".
      if (index != options.length - 1) {
        optionsBuilder.append("<dlm>");
      }
      index++;
    }
    return optionsBuilder.toString();
  }

  /**
   * Joins labels with "," and no masking. A null array yields "" and a single option yields just
   * its label.
   */
  public static String joinLabels(SelectOption[] options) {
    if (options == null) {
      return "";
    }
    StringBuilder optionsBuilder = new StringBuilder();
    int index = 0;
    for (SelectOption option : options) {
      optionsBuilder.append(option.getLabel());
      if (index != options.length - 1) {
        optionsBuilder.append(",");
      }
      index++;
    }
    return optionsBuilder.toString();
  }


}
