/*
 * Supplies the init-check-opposition repository. The init module builds it from the cache manager,
 * data source factory and error reporter, passed in the same order they arrive. Preconditions
 * throws if the module returns null.
 */
package fr.lorveto.checkopposition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class OppositionInteractorFactory {
    public static InitCheckOppositionRepository provide(InitCheckOppositionModule initCheckOppositionModule, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter) {
        return Preconditions.checkNotNullFromProvides(initCheckOppositionModule.createInitRepository(cacheManager, dataSourceFactory, errorReporter));
    }
}
