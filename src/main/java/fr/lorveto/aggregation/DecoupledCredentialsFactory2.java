package fr.lorveto.aggregation;

import dagger.internal.Factory;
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

  /**
   * The DataSourceFactory is named fileStorage here. versioningUrlRepository is passed before
   * requestFactory, as in createDecoupledCredentialsRepository.
   */
  public static DecoupledRepository provideDecoupledCredentials(
          DecoupledCredentialsFactory module,
          DataSourceFactory fileStorage,
          CacheManager cacheManager,
          VersioningUrlRepository versioningUrlRepository,
          RequestFactory requestFactory,
          ErrorReporter errorReporter
  ) {
    return Preconditions.checkNotNullFromProvides(
            module.createDecoupledCredentialsRepository(fileStorage, cacheManager, versioningUrlRepository, requestFactory, errorReporter));
  }
}
