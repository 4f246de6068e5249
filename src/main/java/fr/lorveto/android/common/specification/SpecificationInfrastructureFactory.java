/*
 * Dagger factory that produces an AccountSpecificationSource. It holds the module and one Provider
 * per dependency. On each get() it resolves every provider and passes the instances, in a fixed
 * order, to the module's createSpecificationRepository, and a null result is rejected.
 * Construction calls no provider, so no dependency is built before the first get().
 */
package fr.lorveto.android.common.specification;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.comptes.specification.infrastructure.AccountSpecificationSource;
import fr.lorveto.comptes.specification.repository.IbanMapper;
import fr.lorveto.comptes.specification.repository.infrastructure.ApiVersionConfig;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class SpecificationInfrastructureFactory implements Factory<AccountSpecificationSource> {
  /**
   * Receives the resolved dependencies on every get(); it is not itself taken from a provider.
   */
  public final SpecificationFactory module;

  public final Provider<DataSourceFactory> datasourceProvider;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<ErrorReporter> exceptionProvider;

  public final Provider<IbanMapper> repositoryProvider;

  public final Provider<ApiVersionConfig> localRepositoryProvider;

  public final Provider<Resources> resourcesProvider;

  /**
   * Only stores its arguments and does no null checks, so a missing provider fails later, at
   * get().
   */
  public SpecificationInfrastructureFactory(
      SpecificationFactory module,
      Provider<DataSourceFactory> datasourceProvider,
      Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionProvider,
      Provider<IbanMapper> repositoryProvider,
      Provider<ApiVersionConfig> localRepositoryProvider,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionProvider = exceptionProvider;
    this.repositoryProvider = repositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Every call asks each provider again, so whether the dependencies are shared or new is decided
   * by those providers, not by this factory.
   */
  @Override
  public AccountSpecificationSource get() {
    return provideInfrastructure(
        module,
        datasourceProvider.get(),
        cacheProvider.get(),
        exceptionProvider.get(),
        repositoryProvider.get(),
        localRepositoryProvider.get(),
        resourcesProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static SpecificationInfrastructureFactory create(
      SpecificationFactory module,
      Provider<DataSourceFactory> datasourceProvider,
      Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionProvider,
      Provider<IbanMapper> repositoryProvider,
      Provider<ApiVersionConfig> localRepositoryProvider,
      Provider<Resources> resourcesProvider) {
    return new SpecificationInfrastructureFactory(
        module,
        datasourceProvider,
        cacheProvider,
        exceptionProvider,
        repositoryProvider,
        localRepositoryProvider,
        resourcesProvider);
  }

  /**
   * Proxy method to invoke {@link SpecificationFactory#createSpecificationRepository} with args.
   */
  public static AccountSpecificationSource provideInfrastructure(
      SpecificationFactory module,
      DataSourceFactory datasource,
      CacheManager cache,
      ErrorReporter exception,
      IbanMapper repository,
      ApiVersionConfig localRepository,
      Resources resources) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method returns
    // null, so callers never receive a null source.
    return Preconditions.checkNotNullFromProvides(
        module.createSpecificationRepository(
            datasource,
            cache,
            exception,
            repository,
            localRepository,
            resources));
  }
}
