/*
 * Builds the transfer email destination repository by passing a data-source factory, cache manager
 * and error reporter to createTransferEmailDestRepository.
 */
package fr.lorveto.transfer.confirmation.unit.sepa;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.transfer.confirmation.unit.sepa.repository.dest.TransferEmailDestRepository;

public final class SepaDestRepositoryFactory {
    /**
     * A null repository from the factory throws a NullPointerException instead of being returned.
     */
    public static TransferEmailDestRepository create(TransferEmailDestRepositoryFactory transferEmailDestRepositoryFactory, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(transferEmailDestRepositoryFactory.createTransferEmailDestRepository(dataSourceFactory, cacheManager, errorReporter));
    }
}
