/*
 * Provides a ContactUpdateRepository by calling the module's createAppointmentCreateRepository
 * with the data source factory, cache manager and error reporter unchanged.
 */
package fr.lorveto.android.common.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.contact.ContactUpdateRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ContactDataSourceFactory {
  public static ContactUpdateRepository provideDataSource(ContactRepositoryFactory module, DataSourceFactory dataSource, CacheManager cache, ErrorReporter exceptionHandler) {
    // Rejects a null module result with a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(module.createAppointmentCreateRepository(dataSource, cache, exceptionHandler));
  }
}
