/*
 * Builds the AgencyRepository binding from four dependencies: a CacheManager, an ErrorReporter, a
 * DataSource keyed by String that yields JsonAtmPointOfInterestResponse, and a DataSourceFactory.
 * The instance method get resolves each provider and passes the results to the static
 * provideStore, which forwards them to AgenciesModule.provideAgencyInteractor. The binding can be
 * built through create and used through the Factory interface, or provideStore can be called
 * directly with values already resolved.
 */
package fr.lorveto.atmfinder.agencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.atmfinder.agencies.infrastructure.JsonAtmPointOfInterestResponse;
import fr.lorveto.atmfinder.agencies.interactor.AgencyRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class AgenciesStoreFactory implements Factory<AgencyRepository> {
  public final AgenciesModule module;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<ErrorReporter> exceptionProvider;

  public final Provider<DataSource<String, JsonAtmPointOfInterestResponse>> dataSourceProvider;

  public final Provider<DataSourceFactory> networkProvider;

  public AgenciesStoreFactory(
      AgenciesModule module,
      Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionProvider,
      Provider<DataSource<String, JsonAtmPointOfInterestResponse>> dataSourceProvider,
      Provider<DataSourceFactory> networkProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.exceptionProvider = exceptionProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.networkProvider = networkProvider;
  }

  public static AgenciesStoreFactory create(AgenciesModule module,
      Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionProvider,
      Provider<DataSource<String, JsonAtmPointOfInterestResponse>> dataSourceProvider,
      Provider<DataSourceFactory> networkProvider) {
    return new AgenciesStoreFactory(
        module, cacheProvider, exceptionProvider, dataSourceProvider, networkProvider);
  }

  public static AgencyRepository provideStore(AgenciesModule module, CacheManager cacheManager,
      ErrorReporter exception,
      DataSource<String, JsonAtmPointOfInterestResponse> dataSource,
      DataSourceFactory network) {
    // The module result is returned unchanged after a null check, and a null from
    // provideAgencyInteractor raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(
        module.provideAgencyInteractor(cacheManager, exception, dataSource, network));
  }

  @Override
  public AgencyRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in the order cache,
    // exception, dataSource, network, and an exception thrown by one means the later ones are
    // never called.
    return provideStore(
        module,
        cacheProvider.get(),
        exceptionProvider.get(),
        dataSourceProvider.get(),
        networkProvider.get());
  }
}
