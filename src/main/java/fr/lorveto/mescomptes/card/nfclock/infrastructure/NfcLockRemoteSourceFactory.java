package fr.lorveto.mescomptes.card.nfclock.infrastructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * Provides the block-update repository, which is typed as CardNfcBlockUpdateRepository even though
 * the method is named provideNfcLockRemoteSource.
 */
public final class NfcLockRemoteSourceFactory implements Factory<CardNfcBlockUpdateRepository> {
    /**
     * Takes the same three collaborators, in the same order, as the ceilings provider.
     */
    public static CardNfcBlockUpdateRepository provideNfcLockRemoteSource(CardNfcLockModule cardNfcLockModule, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, CacheManager cacheManager) {
        // The module creates the repository, and the result goes through Preconditions.e.
        return Preconditions.checkNotNullFromProvides(cardNfcLockModule.createNfcLockRepository(dataSourceFactory, errorReporter, cacheManager));
    }
}
