/*
 * Creates the embedded DSP2 credentials repository from the EmbeddedCredentialsFactory module and
 * five services, forwarding them to createEmbeddedCredentialsRepository. The instance form keeps
 * Providers and resolves them on each get; the static provideEmbeddedCredentials takes ready
 * values and applies the null check. Its parameter order matches DecoupledCredentialsFactory2, so
 * the embedded and decoupled repositories are built from the same inputs in the same sequence
 * through their respective modules.
 */
package fr.lorveto.aggregation;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded.Dsp2CredentialsRepository;
import fr.lorveto.core.repository.VersioningUrlRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * [Dsp2CredentialsRepository] Dagger (DI) factory
 *
 */
public final class EmbeddedCredentialsFactory2 implements Factory<Dsp2CredentialsRepository> {

  public final EmbeddedCredentialsFactory module;
  /**
   * Provides a DataSourceFactory, passed on as the fileStorage argument.
   */
  public final Provider<DataSourceFactory> fileStorageProvider;
  public final Provider<CacheManager> cacheManagerProvider;
  public final Provider<VersioningUrlRepository> versioningUrlRepositoryProvider;
  public final Provider<RequestFactory> requestFactoryProvider;
  public final Provider<ErrorReporter> errorReporterProvider;

  public EmbeddedCredentialsFactory2(EmbeddedCredentialsFactory module, Provider<DataSourceFactory> fileStorageProvider, Provider<CacheManager> cacheManagerProvider, Provider<VersioningUrlRepository> versioningUrlRepositoryProvider, Provider<RequestFactory> requestFactoryProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.fileStorageProvider = fileStorageProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.versioningUrlRepositoryProvider = versioningUrlRepositoryProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public Dsp2CredentialsRepository get() {
    // Resolution follows constructor order. No repository is cached, so each get triggers a fresh
    // module call.
    return provideEmbeddedCredentials(module, fileStorageProvider.get(), cacheManagerProvider.get(), versioningUrlRepositoryProvider.get(), requestFactoryProvider.get(), errorReporterProvider.get());
  }

  /**
   * Delegates to the constructor and checks nothing, so invalid providers fail only inside get.
   */
  public static EmbeddedCredentialsFactory2 create(EmbeddedCredentialsFactory module, Provider<DataSourceFactory> fileStorageProvider, Provider<CacheManager> cacheManagerProvider, Provider<VersioningUrlRepository> versioningUrlRepositoryProvider, Provider<RequestFactory> requestFactoryProvider, Provider<ErrorReporter> errorReporterProvider) {
    return new EmbeddedCredentialsFactory2(module, fileStorageProvider, cacheManagerProvider, versioningUrlRepositoryProvider, requestFactoryProvider, errorReporterProvider);
  }

  public static Dsp2CredentialsRepository provideEmbeddedCredentials(
          EmbeddedCredentialsFactory module,
          DataSourceFactory fileStorage,
          CacheManager cacheManager,
          VersioningUrlRepository versioningUrlRepository,
          RequestFactory requestFactory,
          ErrorReporter errorReporter
  ) {
    // A null repository from createEmbeddedCredentialsRepository throws NullPointerException
    // instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.createEmbeddedCredentialsRepository(fileStorage, cacheManager, versioningUrlRepository, requestFactory, errorReporter));
  }
}
