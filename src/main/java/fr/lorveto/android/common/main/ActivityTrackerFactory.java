/*
 * Supplies ActivityTracker objects through Dagger's Factory interface. create always hands back
 * the single factory held by InstanceHolder, while every get call builds a brand-new tracker.
 */
package fr.lorveto.android.common.main;

public final class ActivityTrackerFactory implements dagger.internal.Factory<ActivityTracker> {
  @Override
  public ActivityTracker get() {
    return newInstance();
  }

  public static ActivityTrackerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ActivityTracker newInstance() {
    return new ActivityTracker();
  }

  public static final class InstanceHolder {
    public static final ActivityTrackerFactory INSTANCE = new ActivityTrackerFactory();

    public static ActivityTrackerFactory getInstance() {
      return INSTANCE;
    }
  }
}
