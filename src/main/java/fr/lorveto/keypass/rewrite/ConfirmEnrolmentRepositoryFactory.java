/*
 * Supplies a ConfirmEnrolmentRepository by reading six providers and passing their values, with a
 * fixed KeypassRepositoryFactory, to createConfirmEnrolmentRepository. The object form keeps the
 * providers and reads them on every get(). The static provide method lets a caller that already
 * has plain values skip the providers. In both cases a null result from the module stops with an
 * exception instead of reaching the caller.
 */
package fr.lorveto.keypass.rewrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.keypass.rewrite.repository.confirmerenrolment.ConfirmEnrolmentRepository;
import fr.lorveto.keypass.rewrite.repository.confirmerenrolment.KeypassConfirmDataTransformer;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ConfirmEnrolmentRepositoryFactory implements Factory<ConfirmEnrolmentRepository> {
  /**
   * The module object is held directly rather than through a provider, so every get() call goes to
   * this same instance.
   */
  public final KeypassRepositoryFactory instance;
  public final javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider;
  /**
   * get() unboxes this value to a primitive boolean, so a provider that yields null makes get()
   * throw a NullPointerException.
   */
  public final javax.inject.Provider<Boolean> mockEnabledProvider;
  public final javax.inject.Provider<CacheManager> cacheManagerProvider;
  public final javax.inject.Provider<ErrorReporter> errorReporterProvider;
  public final javax.inject.Provider<String> versioningKeyProvider;
  public final javax.inject.Provider<KeypassConfirmDataTransformer> transformerProvider;

  public ConfirmEnrolmentRepositoryFactory(KeypassRepositoryFactory instance, javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider, javax.inject.Provider<Boolean> mockEnabledProvider, javax.inject.Provider<CacheManager> cacheManagerProvider, javax.inject.Provider<ErrorReporter> errorReporterProvider, javax.inject.Provider<String> versioningKeyProvider, javax.inject.Provider<KeypassConfirmDataTransformer> transformerProvider) {
    this.instance = instance;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.mockEnabledProvider = mockEnabledProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.versioningKeyProvider = versioningKeyProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public ConfirmEnrolmentRepository get() {
    // Each call reads every provider again, left to right in argument order, and calls the module
    // again. This factory caches no repository, so any reuse must come from the providers or the
    // module.
    return provideConfirmEnrolmentRepository(instance, dataSourceFactoryProvider.get(), mockEnabledProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get(), versioningKeyProvider.get(), transformerProvider.get());
  }

  /**
   * Works like the constructor and checks none of its arguments for null, so a missing provider
   * only shows up when get() runs.
   */
  public static ConfirmEnrolmentRepositoryFactory create(KeypassRepositoryFactory instance, javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider, javax.inject.Provider<Boolean> mockEnabledProvider, javax.inject.Provider<CacheManager> cacheManagerProvider, javax.inject.Provider<ErrorReporter> errorReporterProvider, javax.inject.Provider<String> versioningKeyProvider, javax.inject.Provider<KeypassConfirmDataTransformer> transformerProvider) {
    return new ConfirmEnrolmentRepositoryFactory(instance, dataSourceFactoryProvider, mockEnabledProvider, cacheManagerProvider, errorReporterProvider, versioningKeyProvider, transformerProvider);
  }

  public static ConfirmEnrolmentRepository provideConfirmEnrolmentRepository(
      KeypassRepositoryFactory instance, DataSourceFactory dataSourceFactory, boolean mockEnabled,
      CacheManager cacheManager, ErrorReporter errorReporter, String versioningKey,
      KeypassConfirmDataTransformer transformer) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException when the module returns
    // null and otherwise returns the same object unchanged.
    return Preconditions.checkNotNullFromProvides(instance.createConfirmEnrolmentRepository(dataSourceFactory, mockEnabled, cacheManager, errorReporter, versioningKey, transformer));
  }
}
