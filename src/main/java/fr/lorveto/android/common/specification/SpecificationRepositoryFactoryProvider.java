/*
 * Dagger factory for the SpecificationRepository.RepositoryProvider. It stores
 * SpecificationRepositoryModule and four providers, and at each get() it resolves them and calls
 * provideSpecificationRepositoryFactory with them. A null result is rejected, and no provider is
 * touched during construction.
 */
package fr.lorveto.android.common.specification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.comptes.specification.repository.IbanMapper;
import fr.lorveto.comptes.specification.repository.SpecificationRepository.RepositoryProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class SpecificationRepositoryFactoryProvider
    implements Factory<RepositoryProvider> {
  public final SpecificationRepositoryModule module;

  public final Provider<IbanMapper> repositoryProvider;

  public final Provider<DataSourceFactory> networkDataSourceProvider;

  public final Provider<CacheManager> networkCacheProvider;

  public final Provider<ErrorReporter> exceptionProvider;

  /**
   * Only stores the module and providers, with no null checks.
   */
  public SpecificationRepositoryFactoryProvider(
      SpecificationRepositoryModule module,
      Provider<IbanMapper> repositoryProvider,
      Provider<DataSourceFactory> networkDataSourceProvider,
      Provider<CacheManager> networkCacheProvider,
      Provider<ErrorReporter> exceptionProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.networkCacheProvider = networkCacheProvider;
    this.exceptionProvider = exceptionProvider;
  }

  /**
   * Every call resolves the four providers again and asks the module for a new RepositoryProvider.
   */
  @Override
  public RepositoryProvider get() {
    return provideRepositoryFactory(
        module,
        repositoryProvider.get(),
        networkDataSourceProvider.get(),
        networkCacheProvider.get(),
        exceptionProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static SpecificationRepositoryFactoryProvider create(
      SpecificationRepositoryModule module,
      Provider<IbanMapper> repositoryProvider,
      Provider<DataSourceFactory> networkDataSourceProvider,
      Provider<CacheManager> networkCacheProvider,
      Provider<ErrorReporter> exceptionProvider) {
    return new SpecificationRepositoryFactoryProvider(
        module, repositoryProvider, networkDataSourceProvider, networkCacheProvider, exceptionProvider);
  }

  /**
   * Proxy method to invoke {@link SpecificationRepositoryModule#provideSpecificationRepositoryFactory} with args.
   */
  public static RepositoryProvider provideRepositoryFactory(
      SpecificationRepositoryModule module,
      IbanMapper repository,
      DataSourceFactory networkDataSource,
      CacheManager networkCache,
      ErrorReporter exception) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException when the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(
        module.provideSpecificationRepositoryFactory(
            repository, networkDataSource, networkCache, exception));
  }
}
