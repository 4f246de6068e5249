package fr.lorveto.aggregation;

import dagger.internal.Factory;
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

  /**
   * requestFactory is the second argument after dataSourceFactory. The call order must match
   * createCredentialsSource exactly.
   */
  public static DSP2CredentialsProvider provideDsp2Credentials(
          ConnectionModule module,
          DataSourceFactory dataSourceFactory, RequestFactory requestFactory,
          CacheManager cacheManager,
          VersioningUrlRepository versioningUrlRepository,
          ErrorReporter errorReporter
  ) {
    return Preconditions.checkNotNullFromProvides(module.createCredentialsSource(dataSourceFactory, requestFactory,cacheManager, versioningUrlRepository, errorReporter));
  }
}
