/*
 * Records a timing measurement as type "T" base parameters, with the input type appended when one
 * is known. Only category2 passes through encode for masking; label2 and variable are used as they
 * are.
 */
package com.ixmefen.android.events;

import com.ixmefen.android.UrlParams;
import com.ixmefen.android.TriggerType;
import com.ixmefen.android.dependencies.FormInputType;

public class TimingEvent extends LabeledEvent {

  public final CharSequence category2;

  public final CharSequence label2;

  public final CharSequence variable;

  public final FormInputType target;

  public TimingEvent(long timestamp,
      CharSequence category, CharSequence action, CharSequence category2,
      CharSequence label2, CharSequence variable,
      FormInputType target, TriggerType source) {
    // Gated by its own positive mask, or by a matching rule's flags through LabeledEvent.
    super(category, action, timestamp, source, 65536L);
    this.category2 = category2;
    this.label2 = label2;
    this.variable = variable;
    this.target = target;
  }

  @Override
  public String buildPayload(long currentSessionTimestamp) {
    StringBuilder baseParams = UrlParams
        .buildBaseParams("T", getCategory(), getAction(), encode(category2,
            currentSessionTimestamp),
            label2,
            variable);

    if (target != null) {
      // "aT" is omitted entirely when no input type was given.
      UrlParams.appendParam(baseParams, "aT", target.getType());
    }

    return baseParams.toString();
  }

}
