package fr.lorveto.aggregation;

import dagger.internal.Factory;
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

  /**
   * Unlike the decoupled credentials provider, requestFactory is passed here before
   * versioningUrlRepository. Keep this order when editing either.
   */
  public static DecoupledValidationRepository provideDecoupledValidationRepository(
          DecoupledCredentialsFactory module,
          DataSourceFactory fileStorage,
          CacheManager cacheManager,
          RequestFactory requestFactory,
          VersioningUrlRepository versioningUrlRepository,
          ErrorReporter errorReporter
  ) {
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
