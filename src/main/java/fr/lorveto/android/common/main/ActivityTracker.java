package fr.lorveto.android.common.main;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import fr.lorveto.android.common.developer.menu.DeveloperMenuActivity;
import fr.lorveto.bellaren.network.repository.RequestTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts app activities through the lifecycle callbacks and counts network requests as if they
 * were started activities, so listeners hear about the first start and the last stop of either
 * kind.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks, RequestTracker {

  private final AtomicInteger createdCount = new AtomicInteger();

  private final AtomicInteger startedCount = new AtomicInteger();

  public final List<ActivityListener> listeners = new ArrayList<>();

  @Override public void onActivityCreated(Activity activity, Bundle bundle) {
    createdCount.getAndIncrement();
  }

  /**
   * Notify all listener if this is the first started activity.
   */
  @Override public void onActivityStarted(Activity activity) {

    // Developer menu screens are not counted, so opening or closing them never fires the
    // listeners.
    if (DeveloperMenuActivity.class.isInstance(activity)) {
      return;
    }

    // Only the move from 0 to 1 notifies; a second activity or a request already running adds to
    // the count silently.
    if (startedCount.getAndIncrement() == 0) {
      for (ActivityListener listener : listeners) {
        listener.onStarted(activity);
      }
    }
  }

  @Override public void onActivityResumed(Activity activity) {
    // do nothing
  }

  @Override public void onActivityPaused(Activity activity) {
    // do nothing
  }

  /**
   * Notify all listener if no more activity is started.
   */
  @Override public void onActivityStopped(Activity activity) {

    if (DeveloperMenuActivity.class.isInstance(activity)) {
      return;
    }

    // Only the move back to 0 notifies, with the activity that stopped last, which is null when a
    // request ended last.
    if (startedCount.decrementAndGet() == 0) {
      for (ActivityListener listener : listeners) {
        listener.onStopped(activity);
      }
    }
  }

  @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    // do nothing
  }

  @Override public void onActivityDestroyed(Activity activity) {
    createdCount.getAndDecrement();
  }

  /**
   * Counts the end of a request as a stopped activity.
   **/
  @Override
  public void endRequest() {
    // A null activity passes the developer menu check, because isInstance is false for null, so it
    // is counted.
    onActivityStopped(null);
  }

  /**
   * Counts the start of a request as a started activity.
   **/
  @Override
  public void beginRequest() {
    // Requests and activities share one counter, so a running request keeps the app counted as
    // started after its last activity stops.
    onActivityStarted(null);
  }

  public interface ActivityListener {
    void onStarted(Activity activity);

    void onStopped(Activity activity);
  }

  public int getStartedCount() {
    return startedCount.get();
  }

  public int getCreatedCount() {
    return createdCount.get();
  }
}
