/*
 * Builds an AvailableSlotsRepository by handing the data source factory, cache manager, error
 * reporter and date formatter to AvailableSlotsRepositoryFactory.createRepository.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableslots;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class AvailableSlotsRepositoryFactory2 {

    public static AvailableSlotsRepository provide(AvailableSlotsRepositoryFactory factory, DataSourceFactory dataSourceFactory,
                                                   CacheManager cacheManager, ErrorReporter errorReporter, DateFormatter dateFormatter) {
        // Arguments go through unchanged and in the same order; nothing else is configured here.
        final AvailableSlotsRepository repository = factory.createRepository(dataSourceFactory, cacheManager, errorReporter, dateFormatter);
        // A null repository throws here, so the graph never holds one.
        return Preconditions.checkNotNullFromProvides(repository);
    }

}
