package net.norvemex.mescomptes.contact.eprivate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.eprivate.ContactExpertRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * Passes its inputs straight to the factory's createRepository, keeping the same order.
 */
public final class EPrivateRepositoryFactory2 implements Factory<ContactExpertRepository> {
  public static ContactExpertRepository provideRepository(EPrivateRepositoryFactory factory,
      CacheManager cacheManager, DataSourceFactory dataSourceFactory, String eprivateEndpoint,
      boolean isEnabled, ErrorReporter reporter) {
    return Preconditions.checkNotNullFromProvides(factory.createRepository(cacheManager, dataSourceFactory, eprivateEndpoint, isEnabled, reporter));
  }
}
