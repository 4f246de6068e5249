/*
 * Dagger factory for the analytics-package AnalyticsTracker made by AppModule.provideAnalytics().
 * Each get() calls the module again and rejects a null result. The shared component uses it
 * unscoped, as an input to AnalyticsTrackerFactory.
 */
package fr.lorveto.shared.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.analytics.AnalyticsTracker;

public final class AnalyticsManagerFactory implements Factory<AnalyticsTracker> {
  public final AppModule appModule;

  public AnalyticsManagerFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static AnalyticsManagerFactory create(AppModule appModule) {
    return new AnalyticsManagerFactory(appModule);
  }

  public static AnalyticsTracker provideInstance(AppModule appModule) {
    return Preconditions.checkNotNullFromProvides(appModule.provideAnalytics());
  }

  @Override
  public AnalyticsTracker get() {
    return provideInstance(appModule);
  }
}
