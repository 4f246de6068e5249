/*
 * Supplies the DSP2 credentials provider by giving the ConnectionModule's createCredentialsSource
 * a data source factory, request factory, cache manager, versioning URL repository and error
 * reporter. As with the other instance factories here, the constructor only stores the module and
 * Providers, get resolves them and delegates to the static provideDsp2Credentials, and that static
 * method owns the null check. The parameter order is specific to createCredentialsSource and
 * differs from the repository factories that take the same five types.
 */
package fr.lorveto.aggregation;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.DSP2CredentialsProvider;
import fr.lorveto.core.repository.VersioningUrlRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * [DSP2CredentialsProvider] Dagger (DI) factory
 *
 */
public final class Dsp2CredentialsFactory implements Factory<DSP2CredentialsProvider> {

  public final ConnectionModule module;
  /**
   * Resolved first in get and passed as the first argument to createCredentialsSource.
   */
  public final Provider<DataSourceFactory> dataSourceFactoryProvider;
  public final Provider<RequestFactory> requestFactoryProvider;
  public final Provider<CacheManager> cacheManagerProvider;
  public final Provider<VersioningUrlRepository> versioningUrlRepositoryProvider;
  public final Provider<ErrorReporter> errorReporterProvider;

  public Dsp2CredentialsFactory(ConnectionModule module, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<RequestFactory> requestFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<VersioningUrlRepository> versioningUrlRepositoryProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.versioningUrlRepositoryProvider = versioningUrlRepositoryProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public DSP2CredentialsProvider get() {
    // Each get reads all five providers again and keeps nothing, so every call reaches the module.
    return provideDsp2Credentials(module, dataSourceFactoryProvider.get(), requestFactoryProvider.get(), cacheManagerProvider.get(), versioningUrlRepositoryProvider.get(), errorReporterProvider.get());
  }

  /**
   * Same as the constructor; it accepts null providers without complaint, deferring any failure to
   * get.
   */
  public static Dsp2CredentialsFactory create(ConnectionModule module, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<RequestFactory> requestFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<VersioningUrlRepository> versioningUrlRepositoryProvider, Provider<ErrorReporter> errorReporterProvider) {
    return new Dsp2CredentialsFactory(module, dataSourceFactoryProvider, requestFactoryProvider, cacheManagerProvider, versioningUrlRepositoryProvider, errorReporterProvider);
  }

  public static DSP2CredentialsProvider provideDsp2Credentials(
          ConnectionModule module,
          DataSourceFactory dataSourceFactory, RequestFactory requestFactory,
          CacheManager cacheManager,
          VersioningUrlRepository versioningUrlRepository,
          ErrorReporter errorReporter
  ) {
    // A null credentials provider from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.createCredentialsSource(dataSourceFactory, requestFactory,cacheManager, versioningUrlRepository, errorReporter));
  }
}
