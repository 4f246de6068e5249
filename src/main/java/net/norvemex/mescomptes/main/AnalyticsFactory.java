/*
 * Obtains an ActivityAction by passing an AnalyticsTracker2 to AppModule.provideAnalytics, and
 * throws NullPointerException through Dagger's checkNotNullFromProvides if that call returns null.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.ActivityAction;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;

public final class AnalyticsFactory {
  public static ActivityAction provide(AppModule appModule, AnalyticsTracker2 analyticsTracker) {
    return Preconditions.checkNotNullFromProvides(appModule.provideAnalytics(analyticsTracker));
  }
}
