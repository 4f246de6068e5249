/*
 * Supplies the PFM update repository by delegating to the repository provider. The provider
 * expects the data source factory, error reporter and cache manager in that order, which matches
 * the parameters here. A null repository is rejected before injection.
 */
package fr.lorveto.checkpfmrepository.update;

import dagger.internal.Preconditions;

import fr.lorveto.checkpfmrepository.update.repository.PfmUpdateRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class PfmRepositoryFactory {
    public static PfmUpdateRepository provide(PfmUpdateRepositoryProvider pfmUpdateRepositoryProvider, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, CacheManager cacheManager) {
        return Preconditions.checkNotNullFromProvides(pfmUpdateRepositoryProvider.createRepository(dataSourceFactory, errorReporter, cacheManager));
    }
}
