/*
 * A Dagger factory that builds a VersioningRepository. It holds one module and thirteen Providers.
 * On each get() it resolves every Provider, then passes the values in a fixed order to the
 * module's provideVersioningRepository. The result is checked for null. Nothing is cached here, so
 * each get() asks the module again.
 */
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

import javax.inject.Provider;

public final class RepositoryFactory implements dagger.internal.Factory<VersioningRepository> {
  /**
   * This module object does the real construction. The factory only collects the arguments and
   * forwards them.
   */
  public final VersioningRepositoryFactory module;

  public final Provider<Context> context;

  public final Provider<com.facebook.crypto.Crypto> crypto;

  public final Provider<ObjectMapper> objectMapper;

  public final Provider<DataSourceFactory> dataSource;

  public final Provider<CacheManager> cache;

  public final Provider<SharedPreferences> preferences;

  public final Provider<ErrorReporter> exceptionMapper;

  /**
   * baseUrl, apiKey and appVersion all share the type Provider<String>, so they are matched by
   * position only. If two of them are swapped in the constructor, create or the provide call, the
   * code still compiles but the wrong string is passed.
   */
  public final Provider<String> baseUrl;

  public final Provider<String> apiKey;

  public final Provider<FeatureFlipper> featureFlipper;

  public final Provider<VersioningMapper> bnpRepository;

  public final Provider<AnalyticsTracker> appConfig;

  public final Provider<String> appVersion;

  /**
   * This constructor only stores the Providers. None of them is resolved until get(), so building
   * the factory triggers no upstream work.
   */
  public RepositoryFactory(VersioningRepositoryFactory module, Provider<Context> context,
      Provider<com.facebook.crypto.Crypto> crypto, Provider<ObjectMapper> objectMapper, Provider<DataSourceFactory> dataSource,
      Provider<CacheManager> cache, Provider<SharedPreferences> preferences,
      Provider<ErrorReporter> exceptionMapper, Provider<String> baseUrl, Provider<String> apiKey,
      Provider<FeatureFlipper> featureFlipper, Provider<VersioningMapper> bnpRepository,
      Provider<AnalyticsTracker> appConfig, Provider<String> appVersion) {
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
    // Each Provider's get() runs in the order of the argument list, and all of them run before the
    // module is called. Any exception from an upstream Provider surfaces here, before any
    // repository is built.
    return provideRepository(module, context.get(), crypto.get(), objectMapper.get(), dataSource.get(), cache.get(), preferences.get(), exceptionMapper.get(), baseUrl.get(), apiKey.get(), featureFlipper.get(), bnpRepository.get(), appConfig.get(), appVersion.get());
  }

  /**
   * The sharedPreferences and errorReporter parameters end up in the preferences and
   * exceptionMapper fields, matched by position.
   */
  public static RepositoryFactory create(VersioningRepositoryFactory module,
      Provider<Context> context, Provider<com.facebook.crypto.Crypto> crypto, Provider<ObjectMapper> objectMapper,
      Provider<DataSourceFactory> dataSource, Provider<CacheManager> cache,
      Provider<SharedPreferences> sharedPreferences, Provider<ErrorReporter> errorReporter,
      Provider<String> baseUrl, Provider<String> apiKey, Provider<FeatureFlipper> featureFlipper,
      Provider<VersioningMapper> bnpRepository, Provider<AnalyticsTracker> appConfig,
      Provider<String> appVersion) {
    return new RepositoryFactory(module, context, crypto, objectMapper, dataSource, cache, sharedPreferences, errorReporter, baseUrl, apiKey, featureFlipper, bnpRepository, appConfig, appVersion);
  }

  public static VersioningRepository provideRepository(VersioningRepositoryFactory module,
      Context context, com.facebook.crypto.Crypto crypto, ObjectMapper objectMapper, DataSourceFactory dataSource,
      CacheManager cache, SharedPreferences preferences, ErrorReporter exceptionMapper,
      String baseUrl, String apiKey, FeatureFlipper featureFlipper,
      VersioningMapper bnpRepository, AnalyticsTracker appConfig, String appVersion) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() never receive null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideVersioningRepository(context, crypto, objectMapper, dataSource, cache, preferences, exceptionMapper, baseUrl, apiKey, featureFlipper, bnpRepository, appConfig, appVersion));
  }
}
