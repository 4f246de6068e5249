/*
 * Builds a fixed "loaddocument" parameter string once, at construction. The payload is sent
 * without consulting the session flags or the mask.
 */
package com.ixmefen.android.events;

import com.ixmefen.android.UrlParams;
import com.ixmefen.android.TriggerType;
import com.ixmefen.android.dependencies.ConsentLevel;

public class LoadDocumentEvent extends Event {

  public final String text;

  public LoadDocumentEvent(CharSequence cfValue, String sjValue, String auValue, TriggerType source) {
    super(System.currentTimeMillis(), source, 1L);
    StringBuilder postParameters = new StringBuilder();
    UrlParams.appendParam(postParameters, "aE", "L");
    // "aD" here is the construction time, fixed into the text.
    UrlParams.appendLong(postParameters, "aD", System.currentTimeMillis());

    UrlParams.appendParam(postParameters, "ap", "loaddocument");
    UrlParams.appendParam(postParameters, "au", auValue);
    UrlParams.appendParam(postParameters, "sj", sjValue);

    UrlParams.appendParam(postParameters, "cf", cfValue);
    // The consent parameter always uses the default level, not one passed by the caller.
    UrlParams.appendParam(postParameters, "vb", ConsentLevel.defaultLevel().getValue());

    text = (postParameters.toString());
  }

  @Override
  public boolean isImmediate() {
    return true;
  }

  @Override
  public String buildPayload(long currentSessionTimestamp) {
    return text;
  }

}
