/*
 * Provides the RedirectRepository built by the RedirectRepositoryProvider module. get() resolves
 * data source factory, token, cache manager and error reporter. It passes them to the static
 * createRedirectRepository, which forwards them to the module's method and throws
 * NullPointerException if the result is null. Nothing is cached, so each get() calls the module
 * again.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription;

import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.redirect.RedirectRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class RedirectRepositoryFactory implements dagger.internal.Factory<RedirectRepository> {
    private final RedirectRepositoryProvider module;
    private final Provider<DataSourceFactory> apigeeDataSourceFactoryProvider;
    /**
     * Here the token comes before the cache manager, unlike ConfirmationFactory and the other
     * factories in this package; the fields, get(), create() and the constructor all follow that
     * order consistently.
     */
    private final Provider<String> tokenProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<ErrorReporter> errorReporterProvider;

    @Override
    public RedirectRepository get() {
        // The token is resolved second, right after the data source factory; a failure there means
        // the cache manager and error reporter providers are never asked.
        return createRedirectRepository(this.module, this.apigeeDataSourceFactoryProvider.get(), this.tokenProvider.get(), this.cacheManagerProvider.get(), this.errorReporterProvider.get());
    }

    public static RedirectRepositoryFactory create(RedirectRepositoryProvider redirectRepositoryProvider, Provider<DataSourceFactory> apigeeDataSourceFactoryProvider, Provider<String> tokenProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider) {
        return new RedirectRepositoryFactory(redirectRepositoryProvider, apigeeDataSourceFactoryProvider, tokenProvider, cacheManagerProvider, errorReporterProvider);
    }

    public static RedirectRepository createRedirectRepository(RedirectRepositoryProvider redirectRepositoryProvider, DataSourceFactory dataSourceFactory, String token, CacheManager cacheManager, ErrorReporter errorReporter) {
        // Only the returned repository is null-checked; null inputs reach the module unchanged.
        return dagger.internal.Preconditions.checkNotNullFromProvides(redirectRepositoryProvider.createRedirectRepository(dataSourceFactory, token, cacheManager, errorReporter));
    }

    private RedirectRepositoryFactory(RedirectRepositoryProvider redirectRepositoryProvider, Provider<DataSourceFactory> apigeeDataSourceFactoryProvider, Provider<String> tokenProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider) {
        this.module = redirectRepositoryProvider;
        this.apigeeDataSourceFactoryProvider = apigeeDataSourceFactoryProvider;
        this.tokenProvider = tokenProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.errorReporterProvider = errorReporterProvider;
    }
}
