/*
 * Builds the ContractConfigRepository through
 * VcdConfigRepositoryFactory.createVcdConfigRepository, forwarding four arguments unchanged.
 * Unlike NewContractListRepositoryFactory, it takes no base URL or MediaHeaderGenerator, so only
 * the data source factory, cache, error reporter and HTTPS flag reach createVcdConfigRepository.
 */
package fr.lorveto.aurore.contractlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aurore.contractlist.repository.vcdconfig.ContractConfigRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class VcdConfigRepositoryFactory2 {
  public static ContractConfigRepository provideInstance(VcdConfigRepositoryFactory instance,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager,
      ErrorReporter exceptionReporter, boolean httpsOnly) {
    // The result passes through Preconditions.checkNotNullFromProvides, so a null repository is not allowed.
    return Preconditions.checkNotNullFromProvides(instance.createVcdConfigRepository(dataSourceFactory, cacheManager, exceptionReporter, httpsOnly));
  }
}
