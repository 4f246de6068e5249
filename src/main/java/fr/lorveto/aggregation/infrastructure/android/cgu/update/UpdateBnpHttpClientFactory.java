/*
 * Supplies an AggregationCguRepository in the update package. It takes the same six inputs as
 * BnpHttpClientFactory, but from CguUpdateModule.createPreferencesRepository. get() resolves the
 * providers in field order and forwards them through the static provideUpdateBnpHttpClient, so
 * each get() asks the module afresh.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu.update;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.AggregationCguRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class UpdateBnpHttpClientFactory implements Factory<AggregationCguRepository> {

  private final CguUpdateModule module;
  /**
   * This provider and sessionDatasourceProvider are both Provider<DataSourceFactory>, so a swap
   * compiles. Keep them first and third, as createPreferencesRepository expects.
   */
  private final Provider<DataSourceFactory> datasourceProvider;
  private final Provider<String> urlCguProvider;
  private final Provider<DataSourceFactory> sessionDatasourceProvider;
  private final Provider<CacheManager> cacheProvider;
  private final Provider<ErrorReporter> exceptionMapperProvider;
  private final Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider;

  public UpdateBnpHttpClientFactory(
      CguUpdateModule module,
      Provider<DataSourceFactory> datasourceProvider,
      Provider<String> urlCguProvider,
      Provider<DataSourceFactory> sessionDatasourceProvider,
      Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionMapperProvider,
      Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
    this.urlCguProvider = urlCguProvider;
    this.sessionDatasourceProvider = sessionDatasourceProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
    this.mediaHeaderGeneratorProvider = mediaHeaderGeneratorProvider;
  }

  @Override public AggregationCguRepository get() {
    return provideUpdateBnpHttpClient(module, datasourceProvider.get(), urlCguProvider.get(), sessionDatasourceProvider.get(), cacheProvider.get(), exceptionMapperProvider.get(), mediaHeaderGeneratorProvider.get());
  }

  /**
   * Both this class and BnpHttpClientFactory yield AggregationCguRepository; which one a consumer
   * gets is decided where the graph binds them. A null module result raises a
   * NullPointerException.
   */
  public static AggregationCguRepository provideUpdateBnpHttpClient(CguUpdateModule instance,
      DataSourceFactory datasource,
      String urlCgu,
      DataSourceFactory sessionDatasource,
      CacheManager cache,
      ErrorReporter exceptionMapper,
      MediaHeaderGenerator mediaHeaderGenerator) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createPreferencesRepository(datasource, urlCgu, sessionDatasource, cache, exceptionMapper, mediaHeaderGenerator));
  }
}
