/*
 * Builds the NewContractListRepository by forwarding six arguments unchanged to
 * NewContractRepositoryFactory.createNewContractRepository. It keeps no state, so the caller
 * resolves the data source factory, base URL, header generator, cache, error reporter and HTTPS
 * flag before calling.
 */
package fr.lorveto.aurore.contractlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aurore.contractlist.repository.newcontractlist.NewContractListRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class NewContractListRepositoryFactory {
  /**
   * Unlike NewContractDetailRepositoryFactory, this helper takes no DateFormatter.
   */
  public static NewContractListRepository provideInstance(NewContractRepositoryFactory instance,
      DataSourceFactory dataSourceFactory, String baseUrl,
      MediaHeaderGenerator mediaHeaderGenerator, CacheManager cacheManager,
      ErrorReporter exceptionReporter, boolean httpsOnly) {
    // The result passes through Preconditions.checkNotNullFromProvides and must not be null.
    return Preconditions.checkNotNullFromProvides(instance.createNewContractRepository(dataSourceFactory, baseUrl, mediaHeaderGenerator, cacheManager, exceptionReporter, httpsOnly));
  }
}
