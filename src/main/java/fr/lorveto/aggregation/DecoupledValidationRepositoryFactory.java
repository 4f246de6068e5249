/*
 * Creates the decoupled validation repository by passing a data source factory, cache manager,
 * request factory, versioning URL repository and error reporter to the DecoupledCredentialsFactory
 * module's createDecoupledExpandedRepository. Dagger may construct an instance through create and
 * call get, which resolves every Provider at that moment, or call the static
 * provideDecoupledValidationRepository with resolved values. Here the request factory comes before
 * the versioning URL repository, the reverse of DecoupledCredentialsFactory2, so code cannot be
 * copied between the two unchanged.
 */
package fr.lorveto.aggregation;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled.DecoupledValidationRepository;
import fr.lorveto.core.repository.VersioningUrlRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * [DecoupledValidationRepository] Dagger (DI) factory
 *
 */
public final class DecoupledValidationRepositoryFactory implements Factory<DecoupledValidationRepository> {

  public final DecoupledCredentialsFactory module;
  /**
   * Supplies a DataSourceFactory, forwarded as the fileStorage argument.
   */
  public final Provider<DataSourceFactory> fileStorageProvider;
  public final Provider<CacheManager> cacheManagerProvider;
  public final Provider<RequestFactory> requestFactoryProvider;
  public final Provider<VersioningUrlRepository> versioningUrlRepositoryProvider;
  public final Provider<ErrorReporter> errorReporterProvider;

  public DecoupledValidationRepositoryFactory(DecoupledCredentialsFactory module, Provider<DataSourceFactory> fileStorageProvider, Provider<CacheManager> cacheManagerProvider, Provider<RequestFactory> requestFactoryProvider, Provider<VersioningUrlRepository> versioningUrlRepositoryProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.fileStorageProvider = fileStorageProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.versioningUrlRepositoryProvider = versioningUrlRepositoryProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public DecoupledValidationRepository get() {
    // Resolution happens on every call in constructor order. No repository is cached, so repeated
    // gets call the module repeatedly.
    return provideDecoupledValidationRepository(module, fileStorageProvider.get(), cacheManagerProvider.get(), requestFactoryProvider.get(), versioningUrlRepositoryProvider.get(), errorReporterProvider.get());
  }

  /**
   * Plain alias for the constructor; none of the arguments is checked here.
   */
  public static DecoupledValidationRepositoryFactory create(DecoupledCredentialsFactory module, Provider<DataSourceFactory> fileStorageProvider, Provider<CacheManager> cacheManagerProvider, Provider<RequestFactory> requestFactoryProvider, Provider<VersioningUrlRepository> versioningUrlRepositoryProvider, Provider<ErrorReporter> errorReporterProvider) {
    return new DecoupledValidationRepositoryFactory(module, fileStorageProvider, cacheManagerProvider, requestFactoryProvider, versioningUrlRepositoryProvider, errorReporterProvider);
  }

  public static DecoupledValidationRepository provideDecoupledValidationRepository(
          DecoupledCredentialsFactory module,
          DataSourceFactory fileStorage,
          CacheManager cacheManager,
          RequestFactory requestFactory,
          VersioningUrlRepository versioningUrlRepository,
          ErrorReporter errorReporter
  ) {
    // The module's createDecoupledExpandedRepository builds the instance, and the argument list
    // must track that method's order. A null return throws NullPointerException before injection.
    return Preconditions.checkNotNullFromProvides(
            module.createDecoupledExpandedRepository(
                    fileStorage,
                    cacheManager,
                    requestFactory,
                    versioningUrlRepository,
                    errorReporter
            )
    );
  }
}
