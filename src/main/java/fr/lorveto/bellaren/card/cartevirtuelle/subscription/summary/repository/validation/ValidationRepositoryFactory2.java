/*
 * Supplies a ValidationRepository from the ValidationRepositoryFactory module. get() resolves six
 * providers: data source factory, error reporter, cache manager, media header generator, mock flag
 * and contract id. It passes them to the static value-taking create, which calls the module's
 * create in the same order and throws NullPointerException if the module yields null. Only the
 * module and providers are stored, so each get() asks the module to build again.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.validation;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class ValidationRepositoryFactory2 implements dagger.internal.Factory<ValidationRepository> {
    private final ValidationRepositoryFactory module;
    private final Provider<DataSourceFactory> dataSourceFactoryProvider;
    private final Provider<ErrorReporter> errorReporterProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider;
    /**
     * Unboxed in get(); a null Boolean throws NullPointerException after the first four providers
     * have already been resolved.
     */
    private final Provider<Boolean> isMockedEnabledProvider;
    private final Provider<String> contractIdProvider;

    @Override
    public ValidationRepository get() {
        // Resolves to the static create overload taking plain values; the Provider-taking overload
        // of the same name returns a factory, not a repository.
        return create(this.module, this.dataSourceFactoryProvider.get(), this.errorReporterProvider.get(), this.cacheManagerProvider.get(), this.mediaHeaderGeneratorProvider.get(), this.isMockedEnabledProvider.get().booleanValue(), this.contractIdProvider.get());
    }

    public static ValidationRepositoryFactory2 create(ValidationRepositoryFactory validationRepositoryFactory, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<ErrorReporter> errorReporterProvider, Provider<CacheManager> cacheManagerProvider, Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider, Provider<Boolean> isMockedEnabledProvider, Provider<String> contractIdProvider) {
        return new ValidationRepositoryFactory2(validationRepositoryFactory, dataSourceFactoryProvider, errorReporterProvider, cacheManagerProvider, mediaHeaderGeneratorProvider, isMockedEnabledProvider, contractIdProvider);
    }

    /**
     * Callable directly with resolved values; only the result is null-checked, so null inputs
     * reach the module unchanged.
     */
    public static ValidationRepository create(ValidationRepositoryFactory validationRepositoryFactory, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, CacheManager cacheManager, MediaHeaderGenerator mediaHeaderGenerator, boolean isMockedEnabled, String contractId) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(validationRepositoryFactory.create(dataSourceFactory, errorReporter, cacheManager, mediaHeaderGenerator, isMockedEnabled, contractId));
    }

    /**
     * Only stores the references; no provider is asked until get() runs.
     */
    private ValidationRepositoryFactory2(ValidationRepositoryFactory validationRepositoryFactory, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<ErrorReporter> errorReporterProvider, Provider<CacheManager> cacheManagerProvider, Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider, Provider<Boolean> isMockedEnabledProvider, Provider<String> contractIdProvider) {
        this.module = validationRepositoryFactory;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.mediaHeaderGeneratorProvider = mediaHeaderGeneratorProvider;
        this.isMockedEnabledProvider = isMockedEnabledProvider;
        this.contractIdProvider = contractIdProvider;
    }
}
