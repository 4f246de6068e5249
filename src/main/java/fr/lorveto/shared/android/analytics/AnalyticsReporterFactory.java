package fr.lorveto.shared.android.analytics;

import dagger.internal.Factory;

import fr.lorveto.shared.android.AnalyticsTracker;

import javax.inject.Provider;

/**
 * Dagger factory for AnalyticsReporter; each get() asks the provider for a AnalyticsTracker.
 */
public final class AnalyticsReporterFactory implements Factory<AnalyticsReporter> {
    public final Provider<AnalyticsTracker> delegateProvider;

    public AnalyticsReporterFactory(Provider<AnalyticsTracker> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    public static AnalyticsReporterFactory create(Provider<AnalyticsTracker> delegateProvider) {
        return new AnalyticsReporterFactory(delegateProvider);
    }

    /**
     * Static entry for generated code that already holds the AnalyticsTracker.
     */
    public static AnalyticsReporter newInstance(AnalyticsTracker delegate) {
        return new AnalyticsReporter(delegate);
    }

    @Override
    public AnalyticsReporter get() {
        return newInstance(this.delegateProvider.get());
    }
}
