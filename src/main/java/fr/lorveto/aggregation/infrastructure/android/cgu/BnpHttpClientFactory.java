/*
 * Supplies an AggregationCguRepository by calling CguModule.createBnpCguPreferencesRepository with
 * two data source factories, a URL string, a cache manager, an error reporter and a media header
 * generator. get() resolves the six providers in field order and passes them, with the stored
 * module, to the static provideBnpHttpClient. The result is not kept, so each get() asks the
 * module for a new repository.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.AggregationCguRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class BnpHttpClientFactory implements Factory<AggregationCguRepository> {

  private final CguModule module;
  /**
   * datasourceProvider and sessionDatasourceProvider share the type DataSourceFactory, so the
   * compiler cannot catch a swap. They must stay in the first and third argument positions that
   * createBnpCguPreferencesRepository expects.
   */
  private final Provider<DataSourceFactory> datasourceProvider;
  private final Provider<String> urlCguProvider;
  private final Provider<DataSourceFactory> sessionDatasourceProvider;
  private final Provider<CacheManager> cacheProvider;
  private final Provider<ErrorReporter> exceptionMapperProvider;
  private final Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider;

  public BnpHttpClientFactory(
      CguModule module,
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
    return provideBnpHttpClient(module, datasourceProvider.get(), urlCguProvider.get(), sessionDatasourceProvider.get(), cacheProvider.get(), exceptionMapperProvider.get(), mediaHeaderGeneratorProvider.get());
  }

  /**
   * A null from createBnpCguPreferencesRepository ends in a NullPointerException from
   * checkNotNullFromProvides instead of a null binding.
   */
  public static AggregationCguRepository provideBnpHttpClient(CguModule instance,
      DataSourceFactory datasource,
      String urlCgu,
      DataSourceFactory sessionDatasource,
      CacheManager cache,
      ErrorReporter exceptionMapper,
      MediaHeaderGenerator mediaHeaderGenerator) {
    // The created repository passes through Preconditions.checkNotNullFromProvides before it is handed back.
    return Preconditions.checkNotNullFromProvides(instance.createBnpCguPreferencesRepository(datasource, urlCgu, sessionDatasource, cache, exceptionMapper, mediaHeaderGenerator));
  }
}
