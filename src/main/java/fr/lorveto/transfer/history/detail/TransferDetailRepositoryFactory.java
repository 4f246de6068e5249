/*
 * Builds the transfer delete repository for the history detail screen by passing a data-source
 * factory, cache manager and error reporter to createRepository on the module.
 */
package fr.lorveto.transfer.history.detail;

import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.transfer.history.detail.repository.TransferDeleteRepository;

public final class TransferDetailRepositoryFactory {
    /**
     * The repository returned must be non-null, or Dagger's check throws a NullPointerException.
     */
    public static TransferDeleteRepository create(TransferDetailModule transferDetailModule, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
        return Preconditions.checkNotNullFromProvides(transferDetailModule.createRepository(dataSourceFactory, cacheManager, errorReporter));
    }
}
