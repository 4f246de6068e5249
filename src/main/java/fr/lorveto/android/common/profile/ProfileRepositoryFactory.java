/*
 * Dagger factory exposing ProfileModule.provideInfosV2Repository as an injectable OfflineInfoApi.
 * It stores the module and six providers, among them a plain String for the base URL, a
 * MediaHeaderGenerator and an OfflineInfoMapper. get() resolves each provider once per call and
 * forwards the values through the static create to the module. Nothing is cached in the factory,
 * so each get() makes a fresh module call.
 */
package fr.lorveto.android.common.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.bellaren.network.repository.bnp.OfflineInfoMapper;
import fr.lorveto.offline.repository.OfflineInfoApi;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Factory<OfflineInfoApi> {
  public final ProfileModule module;

  /**
   * Typed as a bare String with no qualifier in this class. Whatever String binding the component
   * feeds here becomes the baseUrl handed to the module.
   */
  public final Provider<String> baseUrlProvider;

  public final Provider<DataSourceFactory> dataSourceFactoryProvider;

  public final Provider<CacheManager> cacheManagerProvider;

  public final Provider<ErrorReporter> errorReporterProvider;

  public final Provider<MediaHeaderGenerator> mediaGeneratorProvider;

  public final Provider<OfflineInfoMapper> mapperProvider;

  public ProfileRepositoryFactory(ProfileModule module, Provider<String> baseUrlProvider,
      Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<MediaHeaderGenerator> mediaGeneratorProvider,
      Provider<OfflineInfoMapper> mapperProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mediaGeneratorProvider = mediaGeneratorProvider;
    this.mapperProvider = mapperProvider;
  }

  public static OfflineInfoApi create(ProfileModule instance, String baseUrl,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager,
      ErrorReporter errorReporter, MediaHeaderGenerator mediaGenerator, OfflineInfoMapper mapper) {
    // Delegates to provideInfosV2Repository, and the parameter order mirrors that method. The
    // result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideInfosV2Repository(baseUrl, dataSourceFactory, cacheManager, errorReporter, mediaGenerator, mapper));
  }

  @Override
  public OfflineInfoApi get() {
    // Each call to get() asks all six providers again, so whether the base URL or the mapper is
    // fresh per call depends on how those providers are bound.
    return create(module, baseUrlProvider.get(), dataSourceFactoryProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get(), mediaGeneratorProvider.get(), mapperProvider.get());
  }
}
