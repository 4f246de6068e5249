/*
 * Dagger factory that builds an AnalyticsTracker2 from an AnalyticsTracker and an
 * AnalyticsReporter. create only stores the two providers, and each get pulls one instance from
 * each provider before passing them to newInstance.
 */
package fr.lorveto.shared.android.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker2> {
    public final Provider<AnalyticsTracker> trackerProvider;
    public final Provider<AnalyticsReporter> reporterProvider;

    public AnalyticsTrackerFactory(Provider<AnalyticsTracker> trackerProvider, Provider<AnalyticsReporter> reporterProvider) {
        this.trackerProvider = trackerProvider;
        this.reporterProvider = reporterProvider;
    }

    public static AnalyticsTrackerFactory create(Provider<AnalyticsTracker> trackerProvider, Provider<AnalyticsReporter> reporterProvider) {
        return new AnalyticsTrackerFactory(trackerProvider, reporterProvider);
    }

    public static AnalyticsTracker2 newInstance(AnalyticsTracker tracker, AnalyticsReporter reporter) {
        return new AnalyticsTracker2(tracker, reporter);
    }

    @Override
    public AnalyticsTracker2 get() {
        // Provider scope decides whether these instances are shared or fresh; this factory caches
        // nothing itself.
        return newInstance(this.trackerProvider.get(), this.reporterProvider.get());
    }
}
