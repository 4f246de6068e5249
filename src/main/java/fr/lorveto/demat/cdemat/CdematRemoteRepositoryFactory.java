/*
 * Obtains the ConsentInitRepository from the supplied ConsentInitRepositoryFactory instance,
 * forwarding the cache manager, PDF flag, data source factory, endpoint name, error reporter and
 * session header generator unchanged.
 */
package fr.lorveto.demat.cdemat;

import fr.lorveto.demat.cdemat.repository.ConsentInitRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.SessionMediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CdematRemoteRepositoryFactory {
  public static ConsentInitRepository create(
      ConsentInitRepositoryFactory consentInitRepositoryFactoryModule,
      CacheManager cacheManager,
      boolean showPdf,
      DataSourceFactory dataSourceFactory,
      String endPointName,
      ErrorReporter errorReporter,
      SessionMediaHeaderGenerator sessionMediaHeaderGenerator) {
    // This call goes through the module object passed in rather than a static method, so a null
    // consentInitRepositoryFactoryModule fails here with a NullPointerException before any
    // repository is built.
    ConsentInitRepository instance =
        consentInitRepositoryFactoryModule.createConsentInitRepository(
            cacheManager,
            showPdf,
            dataSourceFactory,
            endPointName,
            errorReporter,
            sessionMediaHeaderGenerator);
    // The result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance);
  }
}
