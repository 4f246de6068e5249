/*
 * Produces the confirmation repository for the Dagger graph. The module object and four Providers
 * are stored at construction, and each get() resolves every Provider at that moment before handing
 * the data source factory, cache manager, error reporter and date converter to provideRepository.
 * Nothing is cached here, so repeated get() calls run the module's createRepository again.
 */
package fr.lorveto.transfer.instant.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.helpers.LocalDateConverter;
import fr.lorveto.transfer.instant.confirmation.repository.InstantTransferConfirmationRepository;

import javax.inject.Provider;

/**
 * Builds the confirmation repository through InstantTransferConfirmationRepositoryFactory from four provided collaborators.
 */
public final class ConfirmationRepositoryFactory implements Factory<InstantTransferConfirmationRepository> {
    private final InstantTransferConfirmationRepositoryFactory module;
    private final Provider<DataSourceFactory> datasourceFactoryProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    /**
     * Holds the ErrorReporter provider; its value becomes the third argument of createRepository.
     */
    private final Provider<ErrorReporter> exceptionMapperProvider;
    private final Provider<LocalDateConverter> dateConverterProvider;

    public ConfirmationRepositoryFactory(InstantTransferConfirmationRepositoryFactory confirmationModule, Provider<DataSourceFactory> datasourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> exceptionMapperProvider, Provider<LocalDateConverter> dateConverterProvider) {
        this.module = confirmationModule;
        this.datasourceFactoryProvider = datasourceFactoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.exceptionMapperProvider = exceptionMapperProvider;
        this.dateConverterProvider = dateConverterProvider;
    }

    @Override
    public InstantTransferConfirmationRepository get() {
        // Java evaluates arguments left to right, so the providers are asked in this order, and an
        // exception from an earlier one means the later ones are never asked.
        return provideRepository(this.module, this.datasourceFactoryProvider.get(), this.cacheManagerProvider.get(), this.exceptionMapperProvider.get(), this.dateConverterProvider.get());
    }

    /**
     * Static, so a repository can be built from already-resolved instances without going through
     * Providers.
     */
    public static InstantTransferConfirmationRepository provideRepository(InstantTransferConfirmationRepositoryFactory confirmationModule, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, LocalDateConverter localDateConverter) {
        // Creation is delegated entirely to the module; this factory adds no logic beyond passing
        // the result through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(confirmationModule.createRepository(dataSourceFactory, cacheManager, errorReporter, localDateConverter));
    }
}
