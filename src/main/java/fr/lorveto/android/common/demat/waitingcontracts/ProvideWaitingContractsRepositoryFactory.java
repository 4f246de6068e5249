/*
 * Builds the WaitingContractsRepository by handing the cache manager, data source factory, error
 * reporter and string provider to the given WaitingContractsRepositoryFactory and returning its
 * result. The class has only this static method, so callers supply every dependency and nothing is
 * cached between calls.
 */
package fr.lorveto.android.common.demat.waitingcontracts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.repository.waitingcontracts.WaitingContractsRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;

public final class ProvideWaitingContractsRepositoryFactory {
  public static WaitingContractsRepository provide(
      WaitingContractsRepositoryFactory factory, CacheManager cacheManager, DataSourceFactory dataSourceFactory,
      ErrorReporter errorReporter, StringProvider stringProvider) {
    // Preconditions.checkNotNullFromProvides rejects a null result, so the factory must never return null.
    return Preconditions.checkNotNullFromProvides(factory.createWaitingContractsRepository(cacheManager, dataSourceFactory, errorReporter, stringProvider));
  }
}
