/*
 * Provides the e-private ContactRepository. get() resolves the cache manager, data source factory
 * and error reporter from their providers and passes them to
 * EPrivateRepositoryProvider.createRepository. The static provideRemote is the shared path, which
 * EPrivateDetailComponent also calls directly. It throws a NullPointerException if the provider
 * returns null.
 */
package net.norvemex.mescomptes.contact.eprivate;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.eprivate.ContactRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class EPrivateRemoteFactory implements Factory<ContactRepository> {
  public final EPrivateRepositoryProvider provider;
  public final Provider<CacheManager> cacheManagerProvider;
  public final Provider<DataSourceFactory> dataSourceFactoryProvider;
  public final Provider<ErrorReporter> reporterProvider;

  public EPrivateRemoteFactory(EPrivateRepositoryProvider provider, Provider<CacheManager> cacheManagerProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<ErrorReporter> reporterProvider) {
    this.provider = provider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public ContactRepository get() {
    // All three providers are resolved on every call and nothing is cached, so whether instances
    // are shared depends on the providers given to create.
    return provideRemote(provider, cacheManagerProvider.get(), dataSourceFactoryProvider.get(), reporterProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same four arguments.
   */
  public static EPrivateRemoteFactory create(EPrivateRepositoryProvider provider, Provider<CacheManager> cacheManagerProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<ErrorReporter> reporterProvider) {
    return new EPrivateRemoteFactory(provider, cacheManagerProvider, dataSourceFactoryProvider, reporterProvider);
  }

  public static ContactRepository provideRemote(EPrivateRepositoryProvider provider, CacheManager cacheManager,
      DataSourceFactory dataSourceFactory, ErrorReporter reporter) {
    return Preconditions.checkNotNullFromProvides(provider.createRepository(cacheManager, dataSourceFactory, reporter));
  }
}
