/*
 * Supplies the validation repository for check opposition. Besides the cache manager, data source
 * factory and error reporter, the validation module also receives the date converter and date
 * formatter. The repository needs these to handle dates. Every argument is forwarded unchanged and
 * in order, and a null result is rejected.
 */
package fr.lorveto.checkopposition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.helpers.LocalDateConverter;

public final class OppositionRepositoryFactory {
    public static ValidationRepository provide(CheckOppositionValidationModule checkOppositionValidationModule, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, LocalDateConverter localDateConverter, DateFormatter dateFormatter) {
        return Preconditions.checkNotNullFromProvides(checkOppositionValidationModule.createValidationRepository(cacheManager, dataSourceFactory, errorReporter, localDateConverter, dateFormatter));
    }
}
