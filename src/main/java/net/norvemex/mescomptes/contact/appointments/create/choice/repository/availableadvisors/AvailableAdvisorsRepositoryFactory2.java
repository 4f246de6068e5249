/*
 * Builds an AvailableAdvisorsRepository by handing the data source factory, cache manager, error
 * reporter and date formatter to AvailableAdvisorsRepositoryFactory.createRepository.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableadvisors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class AvailableAdvisorsRepositoryFactory2 {

    public static AvailableAdvisorsRepository provide(AvailableAdvisorsRepositoryFactory factory, DataSourceFactory dataSourceFactory,
                                                      CacheManager cacheManager, ErrorReporter errorReporter, DateFormatter dateFormatter) {
        // Arguments go through unchanged and in the same order; this method adds no setup of its
        // own.
        final AvailableAdvisorsRepository instance = factory.createRepository(dataSourceFactory, cacheManager, errorReporter, dateFormatter);
        // A null repository throws here, so the graph never holds one.
        return Preconditions.checkNotNullFromProvides(instance);
    }

}
