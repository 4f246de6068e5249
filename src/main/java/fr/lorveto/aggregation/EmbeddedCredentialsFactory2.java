package fr.lorveto.aggregation;

import dagger.internal.Factory;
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

  /**
   * Arguments go to createEmbeddedCredentialsRepository in declared order, with
   * versioningUrlRepository before requestFactory.
   */
  public static Dsp2CredentialsRepository provideEmbeddedCredentials(
          EmbeddedCredentialsFactory module,
          DataSourceFactory fileStorage,
          CacheManager cacheManager,
          VersioningUrlRepository versioningUrlRepository,
          RequestFactory requestFactory,
          ErrorReporter errorReporter
  ) {
    return Preconditions.checkNotNullFromProvides(module.createEmbeddedCredentialsRepository(fileStorage, cacheManager, versioningUrlRepository, requestFactory, errorReporter));
  }
}
