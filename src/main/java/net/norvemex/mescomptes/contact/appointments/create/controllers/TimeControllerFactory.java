/*
 * Builds TimeController objects for Dagger, each given the AnalyticsTracker2 that the stored
 * provider returns.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import dagger.internal.Factory;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import javax.inject.Provider;

public final class TimeControllerFactory implements Factory<TimeController> {
  private final Provider<AnalyticsTracker2> analyticsTrackerProvider;

  public TimeControllerFactory(Provider<AnalyticsTracker2> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static TimeController newTimeController(AnalyticsTracker2 analyticsTracker) {
    return new TimeController(analyticsTracker);
  }

  /**
   * No caching: each call asks the provider again and builds a separate controller.
   */
  public TimeController get() {
    return new TimeController(analyticsTrackerProvider.get());
  }
}
