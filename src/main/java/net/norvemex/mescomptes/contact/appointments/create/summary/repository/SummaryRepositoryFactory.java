/*
 * Builds the create-appointment repository for the summary screen. It hands the data source
 * factory, cache manager, error reporter and date formatter to the given repository factory.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class SummaryRepositoryFactory {
  public static CreateAppointmentRepository provideSummaryRepository(
      CreateAppointmentRepositoryFactory module, DataSourceFactory dataSourceFactory,
      CacheManager cacheManager, ErrorReporter errorReporter, DateFormatter dateFormatter) {
    // If createRepository returns null, this fails here with a NullPointerException rather than
    // passing null on to callers.
    return Preconditions.checkNotNullFromProvides(module.createRepository(dataSourceFactory, cacheManager, errorReporter, dateFormatter));
  }
}
