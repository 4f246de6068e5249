package fr.lorveto.shared.android.analytics;

import dagger.internal.Factory;

import fr.lorveto.shared.android.CrashLogger;

import javax.inject.Provider;

/**
 * Dagger factory for AnalyticsReporter; each get() asks the provider for a CrashLogger.
 */
public final class AnalyticsReporterFactory implements Factory<AnalyticsReporter> {
    public final Provider<CrashLogger> delegateProvider;

    public AnalyticsReporterFactory(Provider<CrashLogger> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    public static AnalyticsReporterFactory create(Provider<CrashLogger> delegateProvider) {
        return new AnalyticsReporterFactory(delegateProvider);
    }

    /**
     * Static entry for generated code that already holds the CrashLogger.
     */
    public static AnalyticsReporter newInstance(CrashLogger delegate) {
        return new AnalyticsReporter(delegate);
    }

    @Override
    public AnalyticsReporter get() {
        return newInstance(this.delegateProvider.get());
    }
}
