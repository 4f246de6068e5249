/*
 * Provides the ConsentRedirectRepository from the SubscriptionRepositoryProvider module, the same
 * module type that SubscriptionDetailsFactory and SubscriptionRepositoryFactory use. get()
 * resolves data source factory, cache manager, token and error reporter. It hands them to the
 * static createConsentRedirectRepository, which calls the module's method of the same name and
 * rejects a null result with NullPointerException. No instance is stored, so each get() builds
 * again through the module.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription;

import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.consentredirect.ConsentRedirectRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class ConsentRedirectFactory implements dagger.internal.Factory<ConsentRedirectRepository> {
    /**
     * Shared module type: the same SubscriptionRepositoryProvider class backs other factories,
     * each of which calls a different create method on it.
     */
    private final SubscriptionRepositoryProvider module;
    private final Provider<DataSourceFactory> dataSourceFactoryProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<String> tokenProvider;
    private final Provider<ErrorReporter> errorReporterProvider;

    @Override
    public ConsentRedirectRepository get() {
        // Provider order matches the static method's parameter order: data source factory, cache
        // manager, token, error reporter.
        return createConsentRedirectRepository(this.module, this.dataSourceFactoryProvider.get(), this.cacheManagerProvider.get(), this.tokenProvider.get(), this.errorReporterProvider.get());
    }

    public static ConsentRedirectFactory create(SubscriptionRepositoryProvider subscriptionRepositoryProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<String> tokenProvider, Provider<ErrorReporter> errorReporterProvider) {
        return new ConsentRedirectFactory(subscriptionRepositoryProvider, dataSourceFactoryProvider, cacheManagerProvider, tokenProvider, errorReporterProvider);
    }

    public static ConsentRedirectRepository createConsentRedirectRepository(SubscriptionRepositoryProvider subscriptionRepositoryProvider, DataSourceFactory dataSourceFactory, CacheManager cacheManager, String token, ErrorReporter errorReporter) {
        // Inputs are passed through unchecked; only the returned repository must be non-null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(subscriptionRepositoryProvider.createConsentRedirectRepository(dataSourceFactory, cacheManager, token, errorReporter));
    }

    private ConsentRedirectFactory(SubscriptionRepositoryProvider subscriptionRepositoryProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<String> tokenProvider, Provider<ErrorReporter> errorReporterProvider) {
        this.module = subscriptionRepositoryProvider;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.tokenProvider = tokenProvider;
        this.errorReporterProvider = errorReporterProvider;
    }
}
