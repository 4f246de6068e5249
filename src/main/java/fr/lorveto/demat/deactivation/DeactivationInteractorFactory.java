package fr.lorveto.demat.deactivation;

import fr.lorveto.demat.deactivation.interactor.DeactivateRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.SessionMediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.session.SessionStore;

public final class DeactivationInteractorFactory implements dagger.internal.Factory<DeactivateRepository> {
  /**
   * Dagger factory for DeactivateRepository; metaEnabled is forwarded as it stands.
   */
  public static DeactivateRepository create(
      CacheManager cacheManager,
      boolean metaEnabled,
      DataSourceFactory dataSourceFactory,
      String endPointName,
      ErrorReporter errorReporter,
      SessionStore sessionStore,
      SessionMediaHeaderGenerator sessionMediaHeaderGenerator) {
    // Argument order must match DematDeactivationProvider.createRepository, which takes two plain
    // types among several.
    DeactivateRepository instance =
        DematDeactivationProvider.createRepository(
            cacheManager,
            metaEnabled,
            dataSourceFactory,
            endPointName,
            errorReporter,
            sessionStore,
            sessionMediaHeaderGenerator);
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance);
  }
}
