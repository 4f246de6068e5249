/*
 * Builds the permanent-transfer register repository. It passes a data-source factory, cache
 * manager, error reporter and date formatter unchanged to createRepository on the given factory
 * object, then returns the repository it gets back.
 */
package fr.lorveto.transfer.confirmation.permanentv2;

import dagger.internal.Preconditions;

import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.PermanentTransferRegisterRepository;

public final class RegisterVpeRepositoryFactory {
    /**
     * The result goes through Dagger's non-null check, so a null repository from the factory
     * throws a NullPointerException here instead of reaching callers.
     */
    public static PermanentTransferRegisterRepository create(PermanentTransferRegisterRepositoryFactory factory, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, DateFormatter dateFormatter) {
        return Preconditions.checkNotNullFromProvides(factory.createRepository(dataSourceFactory, cacheManager, errorReporter, dateFormatter));
    }
}
