/*
 * Supplies a KeypassInitializeEnrolmentRepository by reading six providers and passing their
 * values, with a fixed KeypassRepositoryFactory, to createInitializeEnrolmentRepository. The
 * values are a data source factory, the mock flag, a cache manager, an error reporter, a
 * versioning key and a KeypassInitializeDataTransformer. The object form reads the providers
 * lazily at each get(), while the static method takes plain values. A null repository from the
 * module throws.
 */
package fr.lorveto.keypass.rewrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.keypass.rewrite.repository.initenrolment.KeypassInitializeDataTransformer;
import fr.lorveto.keypass.rewrite.repository.initenrolment.KeypassInitializeEnrolmentRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class InitEnrolmentRepositoryFactory implements Factory<KeypassInitializeEnrolmentRepository> {
  /**
   * Held directly rather than through a provider, so every get() call reaches this one module
   * instance.
   */
  public final KeypassRepositoryFactory instance;
  public final javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider;
  /**
   * Unboxed into a primitive boolean in get(); a null from this provider throws a
   * NullPointerException before the module is called.
   */
  public final javax.inject.Provider<Boolean> mockEnabledProvider;
  public final javax.inject.Provider<CacheManager> cacheManagerProvider;
  public final javax.inject.Provider<ErrorReporter> errorReporterProvider;
  public final javax.inject.Provider<String> versioningKeyProvider;
  /**
   * Supplies the transformer handed to the module together with the network collaborators, read at
   * each get() like the others.
   */
  public final javax.inject.Provider<KeypassInitializeDataTransformer> transformerProvider;

  public InitEnrolmentRepositoryFactory(KeypassRepositoryFactory instance, javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider, javax.inject.Provider<Boolean> mockEnabledProvider, javax.inject.Provider<CacheManager> cacheManagerProvider, javax.inject.Provider<ErrorReporter> errorReporterProvider, javax.inject.Provider<String> versioningKeyProvider, javax.inject.Provider<KeypassInitializeDataTransformer> transformerProvider) {
    this.instance = instance;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.mockEnabledProvider = mockEnabledProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.versioningKeyProvider = versioningKeyProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public KeypassInitializeEnrolmentRepository get() {
    // Every call reads the six providers left to right and asks the module again; this class keeps
    // no repository between calls.
    return provideInitEnrolmentRepository(instance, dataSourceFactoryProvider.get(), mockEnabledProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get(), versioningKeyProvider.get(), transformerProvider.get());
  }

  /**
   * Stores the arguments as given without null checks, so a missing provider only fails later
   * inside get().
   */
  public static InitEnrolmentRepositoryFactory create(KeypassRepositoryFactory instance, javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider, javax.inject.Provider<Boolean> mockEnabledProvider, javax.inject.Provider<CacheManager> cacheManagerProvider, javax.inject.Provider<ErrorReporter> errorReporterProvider, javax.inject.Provider<String> versioningKeyProvider, javax.inject.Provider<KeypassInitializeDataTransformer> transformerProvider) {
    return new InitEnrolmentRepositoryFactory(instance, dataSourceFactoryProvider, mockEnabledProvider, cacheManagerProvider, errorReporterProvider, versioningKeyProvider, transformerProvider);
  }

  public static KeypassInitializeEnrolmentRepository provideInitEnrolmentRepository(
      KeypassRepositoryFactory instance, DataSourceFactory dataSourceFactory, boolean mockEnabled,
      CacheManager cacheManager, ErrorReporter errorReporter, String versioningKey,
      KeypassInitializeDataTransformer transformer) {
    // checkNotNullFromProvides returns the module result unchanged when it is non-null and throws
    // a NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(instance.createInitializeEnrolmentRepository(dataSourceFactory, mockEnabled, cacheManager, errorReporter, versioningKey, transformer));
  }
}
