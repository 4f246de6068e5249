package fr.lorveto.android.common.splashscreen;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;

import fr.lorveto.core.repository.VersioningRepository;
import fr.lorveto.bellaren.network.repository.bnp.VersioningMapper;
import fr.lorveto.shared.android.AnalyticsTracker;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import javax.inject.a;

/**
 * Dagger factory for VersioningRepository; every dependency is pulled from its provider on each
 * get(), so nothing here is cached.
 */
public final class RepositoryFactory implements dagger.internal.b<VersioningRepository> {
  public final VersioningRepositoryFactory module;

  public final a<Context> context;

  public final a<com.facebook.crypto.b> crypto;

  public final a<ObjectMapper> objectMapper;

  public final a<DataSourceFactory> dataSource;

  public final a<CacheManager> cache;

  public final a<SharedPreferences> preferences;

  public final a<ErrorReporter> exceptionMapper;

  public final a<String> baseUrl;

  public final a<String> apiKey;

  public final a<FeatureFlipper> featureFlipper;

  public final a<VersioningMapper> bnpRepository;

  public final a<AnalyticsTracker> appConfig;

  public final a<String> appVersion;

  public RepositoryFactory(VersioningRepositoryFactory module, a<Context> context,
      a<com.facebook.crypto.b> crypto, a<ObjectMapper> objectMapper, a<DataSourceFactory> dataSource,
      a<CacheManager> cache, a<SharedPreferences> preferences,
      a<ErrorReporter> exceptionMapper, a<String> baseUrl, a<String> apiKey,
      a<FeatureFlipper> featureFlipper, a<VersioningMapper> bnpRepository,
      a<AnalyticsTracker> appConfig, a<String> appVersion) {
    this.module = module;
    this.context = context;
    this.crypto = crypto;
    this.objectMapper = objectMapper;
    this.dataSource = dataSource;
    this.cache = cache;
    this.preferences = preferences;
    this.exceptionMapper = exceptionMapper;
    this.baseUrl = baseUrl;
    this.apiKey = apiKey;
    this.featureFlipper = featureFlipper;
    this.bnpRepository = bnpRepository;
    this.appConfig = appConfig;
    this.appVersion = appVersion;
  }

  @Override
  public VersioningRepository get() {
    // Argument order must match provideRepository exactly; baseUrl, apiKey and appVersion are all
    // Strings, so swapping them would still compile.
    return provideRepository(module, context.get(), crypto.get(), objectMapper.get(), dataSource.get(), cache.get(), preferences.get(), exceptionMapper.get(), baseUrl.get(), apiKey.get(), featureFlipper.get(), bnpRepository.get(), appConfig.get(), appVersion.get());
  }

  public static RepositoryFactory create(VersioningRepositoryFactory module,
      a<Context> context, a<com.facebook.crypto.b> crypto, a<ObjectMapper> objectMapper,
      a<DataSourceFactory> dataSource, a<CacheManager> cache,
      a<SharedPreferences> sharedPreferences, a<ErrorReporter> errorReporter,
      a<String> baseUrl, a<String> apiKey, a<FeatureFlipper> featureFlipper,
      a<VersioningMapper> bnpRepository, a<AnalyticsTracker> appConfig,
      a<String> appVersion) {
    // The parameter names differ from the fields (sharedPreferences, errorReporter), but the
    // positions line up with the constructor, which is what matters.
    return new RepositoryFactory(module, context, crypto, objectMapper, dataSource, cache, sharedPreferences, errorReporter, baseUrl, apiKey, featureFlipper, bnpRepository, appConfig, appVersion);
  }

  public static VersioningRepository provideRepository(VersioningRepositoryFactory module,
      Context context, com.facebook.crypto.b crypto, ObjectMapper objectMapper, DataSourceFactory dataSource,
      CacheManager cache, SharedPreferences preferences, ErrorReporter exceptionMapper,
      String baseUrl, String apiKey, FeatureFlipper featureFlipper,
      VersioningMapper bnpRepository, AnalyticsTracker appConfig, String appVersion) {
    // All thirteen values are passed in the same order to the module, which builds the repository;
    // its result passes through dagger.internal.c.e before being returned.
    return dagger.internal.c.e(module.provideVersioningRepository(context, crypto, objectMapper, dataSource, cache, preferences, exceptionMapper, baseUrl, apiKey, featureFlipper, bnpRepository, appConfig, appVersion));
  }
}
