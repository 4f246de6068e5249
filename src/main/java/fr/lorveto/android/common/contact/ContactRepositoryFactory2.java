/*
 * Builds a ContactConfigurationRepository using the module's createContactRepository. The inputs
 * are the data source factory, session, a RequestTracker, an Android ContentResolver, cache and
 * error reporter, in that order.
 */
package fr.lorveto.android.common.contact;

import android.content.ContentResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.contact.ContactConfigurationRepository;
import fr.lorveto.bellaren.network.repository.RequestTracker;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.session.SessionStore;

public final class ContactRepositoryFactory2 {
  public static ContactConfigurationRepository provideContactRepository(
      ContactRepositoryFactory module, DataSourceFactory dataSource, SessionStore session,
      RequestTracker requestTracker, ContentResolver contentResolver, CacheManager cache,
      ErrorReporter exceptionHandler) {
    // The RequestTracker argument is the type ContactMainRepositoryFactory produces. A null result
    // from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createContactRepository(dataSource, session, requestTracker, contentResolver, cache, exceptionHandler));
  }
}
