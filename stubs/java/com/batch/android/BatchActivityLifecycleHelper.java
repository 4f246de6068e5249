// Stand-in for the Batch SDK's activity lifecycle helper (com.batch.android, not served): follows
// which activity is in front.
package com.batch.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class BatchActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {
  private static Activity current;

  @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  /**
   * Empty in this stub, whereas Batch's helper starts the SDK for the activity here.
   */
  @Override public void onActivityStarted(Activity activity) {}

  @Override public void onActivityResumed(Activity activity) {
    current = activity;
  }

  @Override public void onActivityPaused(Activity activity) {
    if (current == activity) {
      current = null;
    }
  }

  @Override public void onActivityStopped(Activity activity) {}

  @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override public void onActivityDestroyed(Activity activity) {}
}
