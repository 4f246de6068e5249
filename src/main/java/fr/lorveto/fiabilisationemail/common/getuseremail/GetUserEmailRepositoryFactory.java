/*
 * Builds the user email repository from a data source factory, a cache manager and an error
 * reporter through the given provider's createRepository; it takes no debug flag, base URL or
 * header generator. get always throws UnsupportedOperationException.
 */
package fr.lorveto.fiabilisationemail.common.getuseremail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.fiabilisationemail.common.getuseremail.repository.EmailRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class GetUserEmailRepositoryFactory implements Factory<EmailRepository> {
  @Override
  public EmailRepository get() {
    throw new UnsupportedOperationException();
  }

  public static EmailRepository provideRepository(GetUserEmailRepositoryProvider instance,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager,
      ErrorReporter errorReporter) {
    // A null repository causes a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.createRepository(dataSourceFactory, cacheManager, errorReporter));
  }
}
