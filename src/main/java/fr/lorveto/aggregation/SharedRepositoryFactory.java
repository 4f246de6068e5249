/*
 * Builds the TokenRepository through the RedirectRepositoryFactory module's
 * createRedirectRepository, passing a data source factory, cache manager, two strings and an error
 * reporter. The instance form resolves its Providers inside get. The static provideRepository
 * takes resolved values and applies the null check that both routes share.
 */
package fr.lorveto.aggregation;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.repository.TokenRepository;

/**
 * [TokenRepository] Factory class (implement Dagger DI @provide in RedirectRepositoryFactory)
 *
 */
public final class SharedRepositoryFactory implements Factory<TokenRepository> {

  public final RedirectRepositoryFactory module;
  public final Provider<DataSourceFactory> fileStorageProvider;
  public final Provider<CacheManager> cacheManagerProvider;
  /**
   * The endpoint and code providers have the same type. They are told apart only by position,
   * endpoint first, in the constructor, create and provideRepository.
   */
  public final Provider<String> apimEndpointProvider;
  public final Provider<String> apimCodeProvider;
  public final Provider<ErrorReporter> errorReporterProvider;

  public SharedRepositoryFactory(RedirectRepositoryFactory module, Provider<DataSourceFactory> fileStorageProvider, Provider<CacheManager> cacheManagerProvider, Provider<String> apimEndpointProvider, Provider<String> apimCodeProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.fileStorageProvider = fileStorageProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.apimEndpointProvider = apimEndpointProvider;
    this.apimCodeProvider = apimCodeProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public TokenRepository get() {
    // Each get resolves all five providers in constructor order and keeps no repository.
    // Exchanging the two String values would still compile, so the order must match
    // createRedirectRepository.
    return provideRepository(module, fileStorageProvider.get(), cacheManagerProvider.get(), apimEndpointProvider.get(), apimCodeProvider.get(), errorReporterProvider.get());
  }

  public static SharedRepositoryFactory create(RedirectRepositoryFactory module, Provider<DataSourceFactory> fileStorageProvider, Provider<CacheManager> cacheManagerProvider, Provider<String> apimEndpointProvider, Provider<String> apimCodeProvider, Provider<ErrorReporter> errorReporterProvider) {
    return new SharedRepositoryFactory(module, fileStorageProvider, cacheManagerProvider, apimEndpointProvider, apimCodeProvider, errorReporterProvider);
  }

  public static TokenRepository provideRepository(
          RedirectRepositoryFactory module,
          DataSourceFactory fileStorage,
          CacheManager cacheManager,
          String apimEndpoint,
          String apimCode,
          ErrorReporter errorReporter
  ) {
    // A null repository throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.createRedirectRepository(fileStorage, cacheManager, apimEndpoint, apimCode, errorReporter));
  }
}
