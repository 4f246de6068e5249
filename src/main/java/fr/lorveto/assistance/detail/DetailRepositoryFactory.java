/*
 * Builds a ContactRepository by handing the dataSourceFactory, cacheManager, errorReporter,
 * dateFormatter and cacheKey unchanged to the given ContactRepositoryFactory, then checks the
 * result.
 */
package fr.lorveto.assistance.detail;

import dagger.internal.Preconditions;

import fr.lorveto.assistance.detail.repository.ContactRepository;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class DetailRepositoryFactory {
  public static ContactRepository createRepository(ContactRepositoryFactory instance,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter,
      DateFormatter dateFormatter, String cacheKey) {
    // checkNotNullFromProvides throws a NullPointerException if createContactRepository returns
    // null, so callers never receive a null repository.
    return Preconditions
        .checkNotNullFromProvides(instance.createContactRepository(dataSourceFactory, cacheManager, errorReporter, dateFormatter, cacheKey));
  }
}
