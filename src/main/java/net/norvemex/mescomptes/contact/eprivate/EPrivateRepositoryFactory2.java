/*
 * Provides the ContactExpertRepository by passing a cache manager, data source factory, endpoint
 * string, enabled flag and error reporter to EPrivateRepositoryFactory.createRepository. get()
 * resolves all five providers on each call. provideRepository is the static path that
 * EPrivateComponent and EPrivateDetailComponent call directly with values from MainComponent. A
 * null repository throws a NullPointerException.
 */
package net.norvemex.mescomptes.contact.eprivate;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.eprivate.ContactExpertRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class EPrivateRepositoryFactory2 implements Factory<ContactExpertRepository> {
  public final EPrivateRepositoryFactory factory;
  public final Provider<CacheManager> cacheManagerProvider;
  public final Provider<DataSourceFactory> dataSourceFactoryProvider;
  /**
   * Endpoint string handed to the repository; both components shown pass MainComponent.getApiUrl()
   * for it.
   */
  public final Provider<String> eprivateEndpointProvider;
  /**
   * Boxed Boolean that get() unboxes into provideRepository's boolean parameter, so a provider
   * that returns null throws a NullPointerException before any repository is created.
   */
  public final Provider<Boolean> isEnabledProvider;
  public final Provider<ErrorReporter> reporterProvider;

  public EPrivateRepositoryFactory2(EPrivateRepositoryFactory factory, Provider<CacheManager> cacheManagerProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<String> eprivateEndpointProvider, Provider<Boolean> isEnabledProvider, Provider<ErrorReporter> reporterProvider) {
    this.factory = factory;
    this.cacheManagerProvider = cacheManagerProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.eprivateEndpointProvider = eprivateEndpointProvider;
    this.isEnabledProvider = isEnabledProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public ContactExpertRepository get() {
    return provideRepository(factory, cacheManagerProvider.get(), dataSourceFactoryProvider.get(), eprivateEndpointProvider.get(), isEnabledProvider.get(), reporterProvider.get());
  }

  public static EPrivateRepositoryFactory2 create(EPrivateRepositoryFactory factory, Provider<CacheManager> cacheManagerProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<String> eprivateEndpointProvider, Provider<Boolean> isEnabledProvider, Provider<ErrorReporter> reporterProvider) {
    return new EPrivateRepositoryFactory2(factory, cacheManagerProvider, dataSourceFactoryProvider, eprivateEndpointProvider, isEnabledProvider, reporterProvider);
  }

  /**
   * The flag is a primitive here, so direct callers must pass a concrete true or false.
   */
  public static ContactExpertRepository provideRepository(EPrivateRepositoryFactory factory,
      CacheManager cacheManager, DataSourceFactory dataSourceFactory, String eprivateEndpoint,
      boolean isEnabled, ErrorReporter reporter) {
    return Preconditions.checkNotNullFromProvides(factory.createRepository(cacheManager, dataSourceFactory, eprivateEndpoint, isEnabled, reporter));
  }
}
