/*
 * Builds the decoupled credentials repository from the DecoupledCredentialsFactory module and five
 * services. The instance holds Providers and resolves them inside get, while the static
 * provideDecoupledCredentials takes resolved values; both call
 * createDecoupledCredentialsRepository and null-check its result. The argument order here, with
 * the versioning URL repository before the request factory, differs from the account repository
 * factories and has to match the module method.
 */
package fr.lorveto.aggregation;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled.DecoupledRepository;
import fr.lorveto.core.repository.VersioningUrlRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * [DecoupledRepository] Dagger (DI) factory
 *
 */
public final class DecoupledCredentialsFactory2 implements Factory<DecoupledRepository> {

  public final DecoupledCredentialsFactory module;
  /**
   * Typed as a DataSourceFactory provider; its value is passed as the first argument, fileStorage.
   */
  public final Provider<DataSourceFactory> fileStorageProvider;
  public final Provider<CacheManager> cacheManagerProvider;
  public final Provider<VersioningUrlRepository> versioningUrlRepositoryProvider;
  public final Provider<RequestFactory> requestFactoryProvider;
  public final Provider<ErrorReporter> errorReporterProvider;

  public DecoupledCredentialsFactory2(DecoupledCredentialsFactory module, Provider<DataSourceFactory> fileStorageProvider, Provider<CacheManager> cacheManagerProvider, Provider<VersioningUrlRepository> versioningUrlRepositoryProvider, Provider<RequestFactory> requestFactoryProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.fileStorageProvider = fileStorageProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.versioningUrlRepositoryProvider = versioningUrlRepositoryProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public DecoupledRepository get() {
    // Providers are read in constructor order on every get, and the repository is not kept, so two
    // gets make two module calls.
    return provideDecoupledCredentials(module, fileStorageProvider.get(), cacheManagerProvider.get(), versioningUrlRepositoryProvider.get(), requestFactoryProvider.get(), errorReporterProvider.get());
  }

  /**
   * Mirrors the constructor without validating anything; a null provider only fails when get runs.
   */
  public static DecoupledCredentialsFactory2 create(DecoupledCredentialsFactory module, Provider<DataSourceFactory> fileStorageProvider, Provider<CacheManager> cacheManagerProvider, Provider<VersioningUrlRepository> versioningUrlRepositoryProvider, Provider<RequestFactory> requestFactoryProvider, Provider<ErrorReporter> errorReporterProvider) {
    return new DecoupledCredentialsFactory2(module, fileStorageProvider, cacheManagerProvider, versioningUrlRepositoryProvider, requestFactoryProvider, errorReporterProvider);
  }

  public static DecoupledRepository provideDecoupledCredentials(
          DecoupledCredentialsFactory module,
          DataSourceFactory fileStorage,
          CacheManager cacheManager,
          VersioningUrlRepository versioningUrlRepository,
          RequestFactory requestFactory,
          ErrorReporter errorReporter
  ) {
    // The five values go in the order the module method declares; a null repository from it raises
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
            module.createDecoupledCredentialsRepository(fileStorage, cacheManager, versioningUrlRepository, requestFactory, errorReporter));
  }
}
