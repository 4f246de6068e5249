/*
 * Supplies an AntiFraudAdviceRepository by reading six providers, including Android Resources, and
 * passing their values to createRepository on a fixed AntiFraudAdviceRepositoryFactory. The object
 * form reads the providers on every get(). The static form takes plain values for callers that
 * already have them. A null repository from the builder ends in an exception instead of being
 * returned.
 */
package fr.lorveto.keypass.rewrite.repository.antifraudadvice;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class AntiFraudAdviceRepositoryProviderFactory implements Factory<AntiFraudAdviceRepository> {
  /**
   * Held as a plain reference, unlike the six providers, so all get() calls use this one builder.
   */
  public final AntiFraudAdviceRepositoryFactory instance;
  public final javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider;
  /**
   * Unboxed to boolean in get(); a null from this provider throws a NullPointerException before
   * the builder is called.
   */
  public final javax.inject.Provider<Boolean> mockEnabledProvider;
  public final javax.inject.Provider<CacheManager> cacheManagerProvider;
  public final javax.inject.Provider<ErrorReporter> errorReporterProvider;
  public final javax.inject.Provider<String> versioningKeyProvider;
  /**
   * Read at each get() like the other providers, so the builder receives whatever Resources the
   * provider gives at that moment.
   */
  public final javax.inject.Provider<Resources> resourcesProvider;

  public AntiFraudAdviceRepositoryProviderFactory(AntiFraudAdviceRepositoryFactory instance, javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider, javax.inject.Provider<Boolean> mockEnabledProvider, javax.inject.Provider<CacheManager> cacheManagerProvider, javax.inject.Provider<ErrorReporter> errorReporterProvider, javax.inject.Provider<String> versioningKeyProvider, javax.inject.Provider<Resources> resourcesProvider) {
    this.instance = instance;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.mockEnabledProvider = mockEnabledProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.versioningKeyProvider = versioningKeyProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AntiFraudAdviceRepository get() {
    // Nothing is cached; each call reads the providers left to right and asks the builder for a
    // repository again.
    return provideAntiFraudAdviceRepository(instance, dataSourceFactoryProvider.get(), mockEnabledProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get(), versioningKeyProvider.get(), resourcesProvider.get());
  }

  public static AntiFraudAdviceRepositoryProviderFactory create(AntiFraudAdviceRepositoryFactory instance, javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider, javax.inject.Provider<Boolean> mockEnabledProvider, javax.inject.Provider<CacheManager> cacheManagerProvider, javax.inject.Provider<ErrorReporter> errorReporterProvider, javax.inject.Provider<String> versioningKeyProvider, javax.inject.Provider<Resources> resourcesProvider) {
    return new AntiFraudAdviceRepositoryProviderFactory(instance, dataSourceFactoryProvider, mockEnabledProvider, cacheManagerProvider, errorReporterProvider, versioningKeyProvider, resourcesProvider);
  }

  public static AntiFraudAdviceRepository provideAntiFraudAdviceRepository(
      AntiFraudAdviceRepositoryFactory instance, DataSourceFactory dataSourceFactory,
      boolean mockEnabled, CacheManager cacheManager, ErrorReporter errorReporter,
      String versioningKey, Resources resources) {
    // checkNotNullFromProvides returns the builder's result unchanged when it is non-null and
    // throws a NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(instance.createRepository(dataSourceFactory, mockEnabled, cacheManager, errorReporter, versioningKey, resources));
  }
}
