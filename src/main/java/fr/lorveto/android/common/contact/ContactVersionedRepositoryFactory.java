/*
 * Builds a ContactStatusRepository with the module's createMessageConfigRepository. It passes the
 * data source factory, cache manager, error reporter, session store and ApplicationName, in that
 * order.
 */
package fr.lorveto.android.common.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.contact.ContactStatusRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.session.SessionStore;

public final class ContactVersionedRepositoryFactory {
  public static ContactStatusRepository provideVersionedRepository(ContactRepositoryFactory module,
      DataSourceFactory dataSource, CacheManager cache, ErrorReporter exceptionHandler,
      SessionStore session, ApplicationName applicationName) {
    // ApplicationName is the same type ContactOfflineRepositoryFactory takes. A null module result
    // becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createMessageConfigRepository(dataSource, cache, exceptionHandler, session, applicationName));
  }
}
