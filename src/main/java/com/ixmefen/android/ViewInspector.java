/*
 * Contract for checking whether view groups are tracked or suppressed, testing a Context, and
 * producing opaque state, snapshot and handle objects that describeState can render.
 */
package com.ixmefen.android;

import android.content.Context;
import android.view.ViewGroup;

public interface ViewInspector {
  public boolean isViewTracked(ViewGroup v);

  public boolean isViewSuppressed(ViewGroup v);

  public Object getState();

  public boolean isEnabledFor(Context ctx);

  public Object createSnapshot();

  public CharSequence describeState(Object state);

  public boolean isAvailableIn(Context ctx);

  public Object createHandle();
}
