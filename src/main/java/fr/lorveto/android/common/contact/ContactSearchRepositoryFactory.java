/*
 * Provides a ContactRemovalRepository from the module's createDeleteAttachmentRepository. It
 * forwards the data source factory, session store, cache manager and error reporter, in that
 * order.
 */
package fr.lorveto.android.common.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.contact.ContactRemovalRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.session.SessionStore;

public final class ContactSearchRepositoryFactory {
  public static ContactRemovalRepository provideSearchRepository(ContactRepositoryFactory module,
      DataSourceFactory dataSource, SessionStore session, CacheManager cache,
      ErrorReporter exceptionHandler) {
    // Any null returned by the module is turned into a NullPointerException rather than passed on.
    return Preconditions.checkNotNullFromProvides(module.createDeleteAttachmentRepository(dataSource, session, cache, exceptionHandler));
  }
}
