/*
 * Builds the RegisterRepository by passing a DataSourceFactory, a CacheManager, an ErrorReporter
 * and a DateFormatter to PermanentRepositoryFactory.createRepository, and refuses a null result.
 */
package fr.lorveto.transfer.confirmation.permanent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.transfer.confirmation.permanent.repository.registeraa.RegisterRepository;

public final class ConfirmationPermanentRepositoryFactory {
    public static RegisterRepository provideRegisterRepository(PermanentRepositoryFactory permanentRepositoryFactory, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, DateFormatter dateFormatter) {
        // The method takes the same four collaborators, in the same order, as the permanent
        // validation repository factories, and a null repository throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(permanentRepositoryFactory.createRepository(dataSourceFactory, cacheManager, errorReporter, dateFormatter));
    }
}
