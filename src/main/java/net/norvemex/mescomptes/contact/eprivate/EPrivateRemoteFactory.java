package net.norvemex.mescomptes.contact.eprivate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.eprivate.ContactRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * Builds the contact repository from the provider using the cache manager, data source factory and
 * error reporter.
 */
public final class EPrivateRemoteFactory implements Factory<ContactRepository> {
  public static ContactRepository provideRemote(EPrivateRepositoryProvider provider, CacheManager cacheManager,
      DataSourceFactory dataSourceFactory, ErrorReporter reporter) {
    return Preconditions.checkNotNullFromProvides(provider.createRepository(cacheManager, dataSourceFactory, reporter));
  }
}
