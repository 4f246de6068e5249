/*
 * Creates ValidationController objects for Dagger, combining Resources and an AnalyticsTracker2
 * taken from two providers stored at construction.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.content.res.Resources;
import dagger.internal.Factory;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import javax.inject.Provider;

public final class ValidationControllerFactory implements Factory<ValidationController> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<AnalyticsTracker2> analyticsTrackerProvider;

  public ValidationControllerFactory(Provider<Resources> resourcesProvider, Provider<AnalyticsTracker2> analyticsTrackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Argument order follows the controller constructor: resources first, then the tracker.
   */
  public static ValidationController newValidationController(Resources resources, AnalyticsTracker2 analyticsTracker) {
    return new ValidationController(resources, analyticsTracker);
  }

  /**
   * Java evaluates arguments left to right, so the resources provider is queried before the
   * tracker provider, and each call returns a new controller.
   */
  public ValidationController get() {
    return new ValidationController(resourcesProvider.get(), analyticsTrackerProvider.get());
  }
}
