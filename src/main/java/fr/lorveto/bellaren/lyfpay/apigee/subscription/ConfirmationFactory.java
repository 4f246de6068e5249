/*
 * Provides the ConsentConfirmationRepository built by the ConfirmationRepositoryProvider module.
 * get() resolves the data source factory, cache manager, token and error reporter providers. It
 * passes them to the static createConfirmationRepository, which forwards them to the module and
 * throws NullPointerException if the module returns null. Only the module and four providers are
 * held, so each get() triggers a fresh module call.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription;

import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.confirmation.ConsentConfirmationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class ConfirmationFactory implements dagger.internal.Factory<ConsentConfirmationRepository> {
    private final ConfirmationRepositoryProvider module;
    /**
     * Its value is forwarded as the DataSourceFactory argument; this class does not select among
     * factories.
     */
    private final Provider<DataSourceFactory> apigeeDataSourceFactoryProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    /**
     * Token string passed through as-is; a null or empty token is not checked here.
     */
    private final Provider<String> tokenProvider;
    private final Provider<ErrorReporter> errorReporterProvider;

    @Override
    public ConsentConfirmationRepository get() {
        // Arguments resolve left to right, so a failing cache manager provider stops the token and
        // error reporter providers from being asked.
        return createConfirmationRepository(this.module, this.apigeeDataSourceFactoryProvider.get(), this.cacheManagerProvider.get(), this.tokenProvider.get(), this.errorReporterProvider.get());
    }

    public static ConfirmationFactory create(ConfirmationRepositoryProvider confirmationRepositoryProvider, Provider<DataSourceFactory> apigeeDataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<String> tokenProvider, Provider<ErrorReporter> errorReporterProvider) {
        return new ConfirmationFactory(confirmationRepositoryProvider, apigeeDataSourceFactoryProvider, cacheManagerProvider, tokenProvider, errorReporterProvider);
    }

    public static ConsentConfirmationRepository createConfirmationRepository(ConfirmationRepositoryProvider confirmationRepositoryProvider, DataSourceFactory dataSourceFactory, CacheManager cacheManager, String token, ErrorReporter errorReporter) {
        // Only the returned repository is null-checked; null inputs reach the module unchanged.
        return dagger.internal.Preconditions.checkNotNullFromProvides(confirmationRepositoryProvider.createConfirmationRepository(dataSourceFactory, cacheManager, token, errorReporter));
    }

    private ConfirmationFactory(ConfirmationRepositoryProvider confirmationRepositoryProvider, Provider<DataSourceFactory> apigeeDataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<String> tokenProvider, Provider<ErrorReporter> errorReporterProvider) {
        this.module = confirmationRepositoryProvider;
        this.apigeeDataSourceFactoryProvider = apigeeDataSourceFactoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.tokenProvider = tokenProvider;
        this.errorReporterProvider = errorReporterProvider;
    }
}
