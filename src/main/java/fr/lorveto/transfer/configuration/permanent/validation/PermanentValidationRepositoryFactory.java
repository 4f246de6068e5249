/*
 * Builds the AlimentationAutomatiqueControlRepository by passing a DataSourceFactory, a
 * CacheManager, an ErrorReporter and a DateFormatter to an AlimentationAutomatiqueControlFactory,
 * and keeps a null result out of injection.
 */
package fr.lorveto.transfer.configuration.permanent.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlaa.AlimentationAutomatiqueControlRepository;

public final class PermanentValidationRepositoryFactory {
    public static AlimentationAutomatiqueControlRepository provideControlAaRepository(AlimentationAutomatiqueControlFactory alimentationAutomatiqueControlFactory, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, DateFormatter dateFormatter) {
        // This method takes the same four collaborators in the same order as
        // ControlVpeRepositoryFactory but sends them to a different factory, and whatever create
        // returns is checked, so null throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(alimentationAutomatiqueControlFactory.create(dataSourceFactory, cacheManager, errorReporter, dateFormatter));
    }
}
