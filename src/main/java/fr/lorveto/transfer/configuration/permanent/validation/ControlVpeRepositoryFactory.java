/*
 * Builds the PermanentTransferControlValidationRepository by handing four collaborators to a
 * PermanentTransferControlRepositoryFactory: a DataSourceFactory, a CacheManager, an ErrorReporter
 * and a DateFormatter.
 */
package fr.lorveto.transfer.configuration.permanent.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe.PermanentTransferControlValidationRepository;

public final class ControlVpeRepositoryFactory {
    public static PermanentTransferControlValidationRepository provideControlVpeRepository(PermanentTransferControlRepositoryFactory permanentTransferControlRepositoryFactory, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, DateFormatter dateFormatter) {
        // The arguments go to create in the order they are received, and the factory decides how
        // each is used, while a null repository throws NullPointerException rather than being
        // injected.
        return Preconditions.checkNotNullFromProvides(permanentTransferControlRepositoryFactory.create(dataSourceFactory, cacheManager, errorReporter, dateFormatter));
    }
}
