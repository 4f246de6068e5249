/*
 * Dagger Factory that yields the core-package RecommendationRepository by delegating to
 * RecommendationRepositoryFactory.createSupportRepository. Each call to get() pulls a fresh value
 * from all four providers and builds nothing itself, so any sharing depends on how those providers
 * are bound. A null result from the module is turned into an exception by checkNotNullFromProvides
 * rather than being returned.
 */
package fr.lorveto.android.common.recommendations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.core.repository.recommendation.RecommendationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.session.SessionStore;

public final class CoreRecommendationRepositoryFactory implements Factory<RecommendationRepository> {
  /**
   * Holds the building logic; this class only gathers the arguments the module needs.
   */
  private final RecommendationRepositoryFactory module;

  private final Provider<DataSourceFactory> datasourceProvider;

  private final Provider<CacheManager> cacheProvider;

  private final Provider<SessionStore> sessionProvider;

  private final Provider<ErrorReporter> exceptionMapperProvider;

  public CoreRecommendationRepositoryFactory(
      RecommendationRepositoryFactory module,
      Provider<DataSourceFactory> datasourceProvider,
      Provider<CacheManager> cacheProvider,
      Provider<SessionStore> sessionProvider,
      Provider<ErrorReporter> exceptionMapperProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
    this.cacheProvider = cacheProvider;
    this.sessionProvider = sessionProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
  }

  @Override
  public RecommendationRepository get() {
    // Providers are passed as datasource, session, cache, error reporter. This differs from the
    // constructor's order, so keep both in step when adding a parameter.
    return createSupportRepository(
        module,
        datasourceProvider.get(),
        sessionProvider.get(),
        cacheProvider.get(),
        exceptionMapperProvider.get());
  }

  public static RecommendationRepository createSupportRepository(
      RecommendationRepositoryFactory module,
      DataSourceFactory datasource,
      SessionStore session,
      CacheManager cache,
      ErrorReporter exceptionMapper) {
    // Throws NullPointerException when the module returns null, so callers never receive a null
    // repository.
    return Preconditions.checkNotNullFromProvides(
        module.createSupportRepository(datasource, session, cache, exceptionMapper));
  }
}
