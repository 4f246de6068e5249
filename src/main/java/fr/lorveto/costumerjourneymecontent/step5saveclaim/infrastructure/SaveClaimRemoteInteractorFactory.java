/*
 * Builds the SaveClaimRepository by forwarding all eight arguments unchanged, in the same order,
 * to SaveClaimRepositoryFactory.createSaveClaimRepository, then returns the result after Dagger's
 * non-null check, which throws a NullPointerException on a null result.
 */
package fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure;

import fr.lorveto.costumerjourneymecontent.infrastructure.InMemoryCjMecontentNavigationChoicesRepository;
import fr.lorveto.costumerjourneymecontent.step5saveclaim.interactor.SaveClaimRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.session.SessionStore;

public final class SaveClaimRemoteInteractorFactory {
  public static SaveClaimRepository create(
      CacheManager cacheManager,
      ErrorReporter errorReporter,
      String endpointName,
      DataSourceFactory dataSourceFactory,
      DataSourceFactory remoteDataSourceFactory,
      MediaHeaderGenerator mediaHeaderGenerator,
      InMemoryCjMecontentNavigationChoicesRepository inMemoryCjMecontentChoicesRepository,
      SessionStore sessionStore) {
    // The two DataSourceFactory arguments share a type, so swapping dataSourceFactory and
    // remoteDataSourceFactory here would still compile; only their positions tell the callee which
    // is which.
    SaveClaimRepository instance =
        SaveClaimRepositoryFactory.createSaveClaimRepository(
            cacheManager,
            errorReporter,
            endpointName,
            dataSourceFactory,
            remoteDataSourceFactory,
            mediaHeaderGenerator,
            inMemoryCjMecontentChoicesRepository,
            sessionStore);
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance);
  }
}
