/*
 * Provides a SubscriptionRepository by calling createAuthorizeRepository on the
 * SubscriptionRepositoryProvider module, the same module type that ConsentRedirectFactory and
 * SubscriptionRepositoryFactory use. get() resolves data source factory, cache manager, token and
 * error reporter. It forwards them through the static createAuthorizeRepository, which throws
 * NullPointerException if the module returns null. Only references are stored, so every get()
 * triggers a new module call.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription;

import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.subscription.SubscriptionRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class SubscriptionDetailsFactory implements dagger.internal.Factory<SubscriptionRepository> {
    private final SubscriptionRepositoryProvider module;
    private final Provider<DataSourceFactory> dataSourceFactoryProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<String> tokenProvider;
    private final Provider<ErrorReporter> errorReporterProvider;

    @Override
    public SubscriptionRepository get() {
        // The module method invoked is createAuthorizeRepository, not
        // createSubscriptionRepository; the latter returns a SubscriptionResolver and is the one
        // SubscriptionRepositoryFactory calls.
        return createAuthorizeRepository(this.module, this.dataSourceFactoryProvider.get(), this.cacheManagerProvider.get(), this.tokenProvider.get(), this.errorReporterProvider.get());
    }

    public static SubscriptionDetailsFactory create(SubscriptionRepositoryProvider subscriptionRepositoryProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<String> tokenProvider, Provider<ErrorReporter> errorReporterProvider) {
        return new SubscriptionDetailsFactory(subscriptionRepositoryProvider, dataSourceFactoryProvider, cacheManagerProvider, tokenProvider, errorReporterProvider);
    }

    /**
     * Callable with resolved values; the inputs are not checked, only the returned repository.
     */
    public static SubscriptionRepository createAuthorizeRepository(SubscriptionRepositoryProvider subscriptionRepositoryProvider, DataSourceFactory dataSourceFactory, CacheManager cacheManager, String token, ErrorReporter errorReporter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(subscriptionRepositoryProvider.createAuthorizeRepository(dataSourceFactory, cacheManager, token, errorReporter));
    }

    /**
     * Stores references only; the providers are first asked in get().
     */
    private SubscriptionDetailsFactory(SubscriptionRepositoryProvider subscriptionRepositoryProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<String> tokenProvider, Provider<ErrorReporter> errorReporterProvider) {
        this.module = subscriptionRepositoryProvider;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.tokenProvider = tokenProvider;
        this.errorReporterProvider = errorReporterProvider;
    }
}
