/*
 * Dagger factory for the AnalyticsTracker made by AppModule.provideAnalyticsTracker(). With no
 * import, the name resolves to the same-package type, not the analytics-package one. Each get()
 * calls the module again and rejects null.
 */
package fr.lorveto.shared.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsTrackerProviderFactory implements Factory<AnalyticsTracker> {
  public final AppModule appModule;

  public AnalyticsTrackerProviderFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static AnalyticsTrackerProviderFactory create(AppModule appModule) {
    return new AnalyticsTrackerProviderFactory(appModule);
  }

  public static AnalyticsTracker provideInstance(AppModule appModule) {
    return Preconditions.checkNotNullFromProvides(appModule.provideAnalyticsTracker());
  }

  @Override
  public AnalyticsTracker get() {
    return provideInstance(appModule);
  }
}
