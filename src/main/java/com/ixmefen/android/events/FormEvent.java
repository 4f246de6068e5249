/*
 * Records a form submission and renders its name, id and field values as URL parameters. formName
 * and formId double as the category and action that LabeledEvent matches against session rules.
 */
package com.ixmefen.android.events;

import com.ixmefen.android.UrlParams;
import com.ixmefen.android.NamedValue;
import com.ixmefen.android.TriggerType;

public class FormEvent extends LabeledEvent {

  public final NamedValue[] values;
  public final CharSequence formName;
  public final CharSequence formId;

  public FormEvent(long timestamp, CharSequence formName, CharSequence formId, TriggerType source,
      NamedValue... values) {
    super(formName, formId, timestamp, source, 67108864L);
    this.formName = formName;
    this.formId = formId;

    // The array is copied, so later edits to the caller's array do not change the event. The
    // NamedValue elements are shared, and a null array throws NullPointerException here.
    this.values = values.clone();
  }

  @Override
  public String buildPayload(long currentSessionTimestamp) {
    StringBuilder postParameters = new StringBuilder();

    UrlParams.appendParam(postParameters, "aE", "S");
    UrlParams
        .appendParam(postParameters, "ap", "formvalues");
    UrlParams.appendParam(postParameters, "at", "FORM");
    // "aD" takes the time the payload is built, not the event's timestamp field.
    UrlParams.appendLong(postParameters, "aD", System.currentTimeMillis());
    UrlParams.appendParam(postParameters, "tu", formName);
    UrlParams.appendParam(postParameters, "uv", formId);

    // "tu" and "uv" above are appended even when null, but "an" and "ai" are added only for
    // non-null values.
    if (formName != null) {
      UrlParams.appendParam(postParameters, "an", formName);
    }
    if (formId != null) {
      UrlParams.appendParam(postParameters, "ai", formId);
    }
    // Field values get the event source and the session timestamp, which prepare passes in as the
    // computed value.
    UrlParams.appendFields(getSource(), currentSessionTimestamp, postParameters, values);
    return postParameters.toString();
  }
}
