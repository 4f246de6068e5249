/*
 * Supplies a CardNfcLockCeilingsRepository by having the CardNfcLockModule build it from a data
 * source factory, an error reporter and a cache manager. On each get call the three Providers are
 * resolved in that order. They are then handed, with the module, to the static provide method,
 * which raises NullPointerException if the module returns null. Nothing is stored between calls,
 * so each get asks the module again.
 */
package fr.lorveto.mescomptes.card.nfclock.infrastructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class NfcLockCardServiceFactory implements Factory<CardNfcLockCeilingsRepository> {
    private final CardNfcLockModule module;
    private final javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider;
    private final javax.inject.Provider<ErrorReporter> errorReporterProvider;
    private final javax.inject.Provider<CacheManager> cacheManagerProvider;

    /**
     * The module is held directly and reused across get calls, while the three dependencies are
     * looked up through their Providers on each call.
     */
    public NfcLockCardServiceFactory(CardNfcLockModule module, javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider, javax.inject.Provider<ErrorReporter> errorReporterProvider, javax.inject.Provider<CacheManager> cacheManagerProvider) {
        this.module = module;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public CardNfcLockCeilingsRepository get() {
        return provideNfcLockCardService(module, dataSourceFactoryProvider.get(), errorReporterProvider.get(), cacheManagerProvider.get());
    }

    public static CardNfcLockCeilingsRepository provideNfcLockCardService(CardNfcLockModule cardNfcLockModule, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, CacheManager cacheManager) {
        // The module creates the repository, and the result goes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(cardNfcLockModule.createCeilingsRepository(dataSourceFactory, errorReporter, cacheManager));
    }
}
