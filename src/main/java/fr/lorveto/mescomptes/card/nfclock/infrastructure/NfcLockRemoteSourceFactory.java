/*
 * Supplies a CardNfcBlockUpdateRepository from the same CardNfcLockModule type used by
 * NfcLockCardServiceFactory, but through createNfcLockRepository instead of
 * createCeilingsRepository. Each get call resolves the data source factory, error reporter and
 * cache manager Providers in that order. The static provide method then hands them to the module
 * and raises NullPointerException on a null result. No repository is kept between calls.
 */
package fr.lorveto.mescomptes.card.nfclock.infrastructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class NfcLockRemoteSourceFactory implements Factory<CardNfcBlockUpdateRepository> {
    private final CardNfcLockModule module;
    private final javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider;
    private final javax.inject.Provider<ErrorReporter> errorReporterProvider;
    private final javax.inject.Provider<CacheManager> cacheManagerProvider;

    /**
     * Takes the same four dependencies, in the same order, as NfcLockCardServiceFactory, so one
     * module and one set of Providers can feed both.
     */
    public NfcLockRemoteSourceFactory(CardNfcLockModule module, javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider, javax.inject.Provider<ErrorReporter> errorReporterProvider, javax.inject.Provider<CacheManager> cacheManagerProvider) {
        this.module = module;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public CardNfcBlockUpdateRepository get() {
        return provideNfcLockRemoteSource(module, dataSourceFactoryProvider.get(), errorReporterProvider.get(), cacheManagerProvider.get());
    }

    public static CardNfcBlockUpdateRepository provideNfcLockRemoteSource(CardNfcLockModule cardNfcLockModule, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, CacheManager cacheManager) {
        // The module creates the repository, and the result goes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(cardNfcLockModule.createNfcLockRepository(dataSourceFactory, errorReporter, cacheManager));
    }
}
