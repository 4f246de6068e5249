/*
 * Provides an AliasRepository through the static AliasRepositoryProvider.createAliasRepository. It
 * forwards the cache manager, data source factory, error reporter and NextStepMapper in that
 * order.
 */
package fr.lorveto.hubproduct.nextstep.eermineur;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.hubproduct.card.repository.NextStepMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class EermineurFactory {
    public static AliasRepository provideEermineur(CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, NextStepMapper nextStepActionParser) {
        // No module instance is involved; a null repository makes checkNotNullFromProvides throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(AliasRepositoryProvider.createAliasRepository(cacheManager, dataSourceFactory, errorReporter, nextStepActionParser));
    }
}
