/*
 * Provides one static helper that asks AgencyModule.provideAtmStatusInteractor for an
 * AtmStatusRepository. It passes a CacheManager, a DataSourceFactory, an ErrorReporter, the appId
 * string and a MediaHeaderGenerator in that order. Here network comes before exception, unlike the
 * other module helpers. There are no providers, so callers resolve every argument themselves.
 */
package fr.lorveto.atmfinder.agency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.atmfinder.status.interactor.AtmStatusRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class AgencyStatusInteractorFactory {
  public static AtmStatusRepository provideStatusInteractor(AgencyModule module, CacheManager cacheManager,
      DataSourceFactory network, ErrorReporter exception, String appId, MediaHeaderGenerator media) {
    return Preconditions.checkNotNullFromProvides(
        module.provideAtmStatusInteractor(cacheManager, network, exception, appId, media));
  }
}
