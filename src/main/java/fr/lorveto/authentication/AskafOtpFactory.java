/*
 * Provides an OtpStateLoader, built by AskafRepositoryFactory.createAskafOtpRepository from a
 * DataSourceFactory, a CacheManager and an ErrorReporter. The static provideAskafOtp holds the
 * build step, so it can be called directly with ready values. get() first resolves each value from
 * the providers kept since create(). No instance is retained between calls.
 */
package fr.lorveto.authentication;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.otp.OtpStateLoader;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import javax.inject.Provider;

public final class AskafOtpFactory implements Factory<OtpStateLoader> {
    public static OtpStateLoader provideAskafOtp(AskafRepositoryFactory instance,
            DataSourceFactory dataSourceFactory,
            CacheManager cacheManager,
            ErrorReporter errorReporter
    ) {
        // checkNotNullFromProvides turns a null loader into an immediate NullPointerException, so
        // the failure shows at provision time.
        return checkNotNullFromProvides(instance.createAskafOtpRepository(dataSourceFactory, cacheManager, errorReporter));
    }

    private final AskafRepositoryFactory instance;
    private final Provider<DataSourceFactory> dataSourceFactoryProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<ErrorReporter> errorReporterProvider;

    private AskafOtpFactory(AskafRepositoryFactory instance, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider) {
        this.instance = instance;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public OtpStateLoader get() {
        // Each provider is queried anew per call; whether that gives fresh or shared objects is
        // decided by the provider's own binding.
        return provideAskafOtp(instance, dataSourceFactoryProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get());
    }

    public static AskafOtpFactory create(AskafRepositoryFactory instance, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider) {
        return new AskafOtpFactory(instance, dataSourceFactoryProvider, cacheManagerProvider, errorReporterProvider);
    }
}
