/*
 * Dagger factory that yields a ConnectionIdsRepository by calling
 * HomeModule.createAggregationRepository with a data source factory, request factory, cache
 * manager and error reporter. get resolves all four providers on every call and passes them, with
 * the stored module, to the static provide method; nothing is cached. The type it produces is the
 * last dependency taken by AccountsInteractorFactory.
 */
package fr.lorveto.android.common.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.ConnectionIdsRepository;
import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import javax.inject.Provider;

public final class AggregationRepositoryFactory implements Factory<ConnectionIdsRepository> {
  public final HomeModule module;

  public final Provider<DataSourceFactory> datasourceProvider;

  /**
   * Supplies the RequestFactory, the module's second argument.
   */
  public final Provider<RequestFactory> repositoryProvider;

  public final Provider<CacheManager> cacheProvider;

  /**
   * Supplies the ErrorReporter, the module's last argument.
   */
  public final Provider<ErrorReporter> exceptionProvider;

  public AggregationRepositoryFactory(
      HomeModule module, Provider<DataSourceFactory> datasourceProvider,
      Provider<RequestFactory> repositoryProvider, Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionProvider = exceptionProvider;
  }

  public static AggregationRepositoryFactory create(
      HomeModule module, Provider<DataSourceFactory> datasourceProvider,
      Provider<RequestFactory> repositoryProvider, Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionProvider) {
    return new AggregationRepositoryFactory(module, datasourceProvider, repositoryProvider,
        cacheProvider, exceptionProvider);
  }

  public static ConnectionIdsRepository provideAggregationRepository(
      HomeModule instance, DataSourceFactory datasource, RequestFactory repository,
      CacheManager cache, ErrorReporter exception) {
    // A null repository from the module is rejected here with NullPointerException rather than
    // handed to dependents.
    return Preconditions.checkNotNullFromProvides(
        instance.createAggregationRepository(datasource, repository, cache, exception));
  }

  @Override
  public ConnectionIdsRepository get() {
    // The providers are read in the module's parameter order: data source, request factory, cache,
    // error reporter.
    return provideAggregationRepository(module, datasourceProvider.get(), repositoryProvider.get(),
        cacheProvider.get(), exceptionProvider.get());
  }
}
