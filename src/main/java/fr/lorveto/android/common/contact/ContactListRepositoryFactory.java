/*
 * Provides a ContactItemRemovalRepository via the module's createDeleteMessageRepository. It
 * forwards the data source factory, session store, cache manager and error reporter, in that
 * order.
 */
package fr.lorveto.android.common.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.contact.ContactItemRemovalRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.session.SessionStore;

public final class ContactListRepositoryFactory {
  public static ContactItemRemovalRepository provideListRepository(ContactRepositoryFactory module,
      DataSourceFactory dataSource, SessionStore session, CacheManager cache,
      ErrorReporter exceptionHandler) {
    // Throws NullPointerException if the module yields null, so callers can rely on a non-null
    // repository.
    return Preconditions.checkNotNullFromProvides(module.createDeleteMessageRepository(dataSource, session, cache, exceptionHandler));
  }
}
