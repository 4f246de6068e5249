/*
 * Builds a ContactInfoRepository through the module's createAdvisorInfoRepository. The data source
 * factory, cache manager and error reporter are passed through unchanged.
 */
package fr.lorveto.android.common.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.contact.ContactInfoRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ContactFeedRepositoryFactory {
  public static ContactInfoRepository provideFeedRepository(ContactRepositoryFactory module,
      DataSourceFactory dataSource, CacheManager cache, ErrorReporter exceptionHandler) {
    // A null from the module surfaces as a NullPointerException, not as a null return.
    return Preconditions.checkNotNullFromProvides(module.createAdvisorInfoRepository(dataSource, cache, exceptionHandler));
  }
}
