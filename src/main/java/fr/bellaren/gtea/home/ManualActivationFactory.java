/*
 * Static Dagger provision helper that forwards the offline flag, data source factory, cache
 * manager and error reporter to the module. It returns the module's manual-activation repository
 * only if it is not null.
 */
package fr.bellaren.gtea.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.bellaren.gtea.home.repository.manualactivation.ManualActivationListRepository;

/**
 * Used by the Dagger 2 framework.
 */
public final class ManualActivationFactory {
  public static ManualActivationListRepository provideManualActivationRepository(
      ManualActivationModule module, boolean isOffline, DataSourceFactory dataSourceFactory,
      CacheManager cacheManager, ErrorReporter errorReporter) {
    // A null result from the module fails here with NullPointerException rather than surfacing
    // later at the injection site. No instance is kept, so each call gets whatever the module
    // builds.
    return Preconditions.checkNotNullFromProvides(module.createManualActivationRepository(isOffline, dataSourceFactory, cacheManager,
        errorReporter));
  }
}
