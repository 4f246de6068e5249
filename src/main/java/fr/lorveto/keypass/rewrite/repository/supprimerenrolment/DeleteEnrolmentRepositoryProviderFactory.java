/*
 * Supplies a DeleteEnrolmentRepository by reading five providers and passing their values to
 * createRepository on a fixed builder object. The builder is held directly and shared by all
 * calls, while the providers are read again on every get(). A caller with plain values can use the
 * static method and skip the providers. Either way, a null result throws.
 */
package fr.lorveto.keypass.rewrite.repository.supprimerenrolment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * Dagger factory for the delete-enrolment repository built from DeleteEnrolmentRepositoryFactory rather than
 * KeypassRepositoryFactory.
 */
public final class DeleteEnrolmentRepositoryProviderFactory implements Factory<DeleteEnrolmentRepository> {
  public final DeleteEnrolmentRepositoryFactory instance;
  public final javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider;
  /**
   * get() unboxes this into a boolean, so a provider returning null fails there with a
   * NullPointerException.
   */
  public final javax.inject.Provider<Boolean> mockEnabledProvider;
  public final javax.inject.Provider<CacheManager> cacheManagerProvider;
  public final javax.inject.Provider<ErrorReporter> errorReporterProvider;
  public final javax.inject.Provider<String> versioningKeyProvider;

  public DeleteEnrolmentRepositoryProviderFactory(DeleteEnrolmentRepositoryFactory instance, javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider, javax.inject.Provider<Boolean> mockEnabledProvider, javax.inject.Provider<CacheManager> cacheManagerProvider, javax.inject.Provider<ErrorReporter> errorReporterProvider, javax.inject.Provider<String> versioningKeyProvider) {
    this.instance = instance;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.mockEnabledProvider = mockEnabledProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.versioningKeyProvider = versioningKeyProvider;
  }

  @Override
  public DeleteEnrolmentRepository get() {
    // Values are read left to right on each call and handed on at once; no repository is kept, so
    // repeated calls share one only if the builder or providers arrange it.
    return provideDeleteEnrolmentRepository(instance, dataSourceFactoryProvider.get(), mockEnabledProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get(), versioningKeyProvider.get());
  }

  /**
   * Stores the arguments as given; a null provider passes here and only fails when get() reads it.
   */
  public static DeleteEnrolmentRepositoryProviderFactory create(DeleteEnrolmentRepositoryFactory instance, javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider, javax.inject.Provider<Boolean> mockEnabledProvider, javax.inject.Provider<CacheManager> cacheManagerProvider, javax.inject.Provider<ErrorReporter> errorReporterProvider, javax.inject.Provider<String> versioningKeyProvider) {
    return new DeleteEnrolmentRepositoryProviderFactory(instance, dataSourceFactoryProvider, mockEnabledProvider, cacheManagerProvider, errorReporterProvider, versioningKeyProvider);
  }

  /**
   * The first parameter is the DeleteEnrolmentRepositoryFactory of this package, so a call here
   * reaches its createRepository rather than createDeleteEnrolmentRepository on
   * KeypassRepositoryFactory.
   */
  public static DeleteEnrolmentRepository provideDeleteEnrolmentRepository(
      DeleteEnrolmentRepositoryFactory instance, DataSourceFactory dataSourceFactory, boolean mockEnabled,
      CacheManager cacheManager, ErrorReporter errorReporter, String versioningKey) {
    // The result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createRepository(dataSourceFactory, mockEnabled, cacheManager, errorReporter, versioningKey));
  }
}
