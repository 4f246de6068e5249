/*
 * Provides the virtual-card saves repository. Each get() reads five providers: data source
 * factory, error reporter, cache manager, media header generator and contract id. It passes them
 * with the module to the static createRepository, which calls the module's createRepository and
 * throws NullPointerException if it returns null. No instance is kept, so reuse depends only on
 * how the providers and the module behave.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.saves.repository;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class SavesRepositoryFactory2 implements dagger.internal.Factory<VirtualCardSavesRepository> {
    private final SavesRepositoryFactory module;
    private final Provider<DataSourceFactory> dataSourceFactoryProvider;
    private final Provider<ErrorReporter> errorReporterProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider;
    /**
     * String provider for the contract id, forwarded as the last argument; a null or empty value
     * is passed through unchecked here.
     */
    private final Provider<String> contractIdProvider;

    @Override
    public VirtualCardSavesRepository get() {
        // Arguments are evaluated left to right, so the data source factory provider is asked
        // first and the contract id last; a provider that throws stops the rest from being asked.
        return createRepository(this.module, this.dataSourceFactoryProvider.get(), this.errorReporterProvider.get(), this.cacheManagerProvider.get(), this.mediaHeaderGeneratorProvider.get(), this.contractIdProvider.get());
    }

    public static SavesRepositoryFactory2 create(SavesRepositoryFactory savesRepositoryFactory, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<ErrorReporter> errorReporterProvider, Provider<CacheManager> cacheManagerProvider, Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider, Provider<String> contractIdProvider) {
        return new SavesRepositoryFactory2(savesRepositoryFactory, dataSourceFactoryProvider, errorReporterProvider, cacheManagerProvider, mediaHeaderGeneratorProvider, contractIdProvider);
    }

    /**
     * Static entry for callers with resolved values; only the returned repository is null-checked,
     * not the inputs.
     */
    public static VirtualCardSavesRepository createRepository(SavesRepositoryFactory savesRepositoryFactory, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, CacheManager cacheManager, MediaHeaderGenerator mediaHeaderGenerator, String contractId) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(savesRepositoryFactory.createRepository(dataSourceFactory, errorReporter, cacheManager, mediaHeaderGenerator, contractId));
    }

    private SavesRepositoryFactory2(SavesRepositoryFactory savesRepositoryFactory, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<ErrorReporter> errorReporterProvider, Provider<CacheManager> cacheManagerProvider, Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider, Provider<String> contractIdProvider) {
        this.module = savesRepositoryFactory;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.mediaHeaderGeneratorProvider = mediaHeaderGeneratorProvider;
        this.contractIdProvider = contractIdProvider;
    }
}
