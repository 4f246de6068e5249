/*
 * Provides the ValidateConsentRepository through the ValidationRepositoryProvider module. get()
 * resolves data source factory, cache manager, token and error reporter. It then calls the static
 * createValidationRepository, which delegates to the module and throws NullPointerException when
 * the module returns null. The factory stores only the module and providers, so any reuse across
 * get() calls depends on them, not on this class.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription;

import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.validation.ValidateConsentRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class LyfpayValidationFactory implements dagger.internal.Factory<ValidateConsentRepository> {
    private final ValidationRepositoryProvider module;
    /**
     * Forwarded as the first value argument to the module.
     */
    private final Provider<DataSourceFactory> dataSourceFactoryProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    /**
     * Token passed unchanged; its content is not inspected here.
     */
    private final Provider<String> tokenProvider;
    private final Provider<ErrorReporter> errorReporterProvider;

    @Override
    public ValidateConsentRepository get() {
        // Providers are asked in the order listed; an exception from one skips the rest and the
        // module call.
        return createValidationRepository(this.module, this.dataSourceFactoryProvider.get(), this.cacheManagerProvider.get(), this.tokenProvider.get(), this.errorReporterProvider.get());
    }

    public static LyfpayValidationFactory create(ValidationRepositoryProvider validationRepositoryProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<String> tokenProvider, Provider<ErrorReporter> errorReporterProvider) {
        return new LyfpayValidationFactory(validationRepositoryProvider, dataSourceFactoryProvider, cacheManagerProvider, tokenProvider, errorReporterProvider);
    }

    public static ValidateConsentRepository createValidationRepository(ValidationRepositoryProvider validationRepositoryProvider, DataSourceFactory dataSourceFactory, CacheManager cacheManager, String token, ErrorReporter errorReporter) {
        // Same parameter order as the module's method, with the module prepended; only the
        // returned repository is null-checked.
        return dagger.internal.Preconditions.checkNotNullFromProvides(validationRepositoryProvider.createValidationRepository(dataSourceFactory, cacheManager, token, errorReporter));
    }

    private LyfpayValidationFactory(ValidationRepositoryProvider validationRepositoryProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<String> tokenProvider, Provider<ErrorReporter> errorReporterProvider) {
        this.module = validationRepositoryProvider;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.tokenProvider = tokenProvider;
        this.errorReporterProvider = errorReporterProvider;
    }
}
