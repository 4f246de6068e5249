/*
 * Carries a web view bridge, text and enabled flag rather than a payload string.
 */
package com.ixmefen.android.events;

import com.ixmefen.android.WebViewBridge;
import com.ixmefen.android.TriggerType;

public class ViewEvent extends Event {


  public final WebViewBridge view;
  public final String text;
  public final boolean enabled;

  public ViewEvent(TriggerType source, String text, WebViewBridge view, boolean enabled) {
    this(System.currentTimeMillis(), source, text, view, enabled);
  }

  public ViewEvent(long timestamp, TriggerType source, String text, WebViewBridge view,
      boolean enabled) {
    // Mask -1 throws IllegalArgumentException for an automatic source; otherwise prepare passes
    // whenever the config flags are nonzero.
    super(timestamp, source, -1L);
    this.text = text;
    this.view = view;
    this.enabled = enabled;
  }

  @Override
  public String buildPayload(long currentSessionTimestamp) {
    // prepare stores this null, so getPayload throws IllegalStateException afterwards. The data is
    // read through the getters instead.
    return null;
  }

  public WebViewBridge getView() {
    return view;
  }

  public String getText() {
    return text;
  }

  public boolean isEnabled() {
    return enabled;
  }

}
