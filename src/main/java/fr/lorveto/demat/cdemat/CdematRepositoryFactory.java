/*
 * Obtains the ContractListRepository by calling createDematRepository on the supplied
 * DematRepositoryFactory, passing through the cache manager, PDF flag, data source factory,
 * endpoint name, error reporter and session header generator in that order.
 */
package fr.lorveto.demat.cdemat;

import fr.lorveto.demat.cdemat.repository.ContractListRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.SessionMediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CdematRepositoryFactory {
  public static ContractListRepository create(
      DematRepositoryFactory cdematRepositoryFactoryModule,
      CacheManager cacheManager,
      boolean showPdf,
      DataSourceFactory dataSourceFactory,
      String endPointName,
      ErrorReporter errorReporter,
      SessionMediaHeaderGenerator sessionMediaHeaderGenerator) {
    // The method is called on the passed module instance, so a null cdematRepositoryFactoryModule
    // throws a NullPointerException here.
    ContractListRepository instance =
        cdematRepositoryFactoryModule.createDematRepository(
            cacheManager,
            showPdf,
            dataSourceFactory,
            endPointName,
            errorReporter,
            sessionMediaHeaderGenerator);
    // The repository passes through Preconditions.checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance);
  }
}
