/*
 * Supplies DeactivateRepository to Dagger: get reads every injected provider and passes the values
 * to create, which asks DematDeactivationProvider.createRepository for the repository and rejects
 * a null result. The static create can also be called directly with plain values, bypassing the
 * providers.
 */
package fr.lorveto.demat.deactivation;

import javax.inject.Provider;

import fr.lorveto.demat.deactivation.interactor.DeactivateRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.SessionMediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.session.SessionStore;

public final class DeactivationInteractorFactory implements dagger.internal.Factory<DeactivateRepository> {
  public final Provider<CacheManager> cacheManagerProvider;
  /**
   * Holds a boxed Boolean that get unboxes into create's boolean parameter, so a provider
   * returning null makes get throw a NullPointerException.
   */
  public final Provider<Boolean> metaEnabledProvider;
  public final Provider<DataSourceFactory> dataSourceFactoryProvider;
  public final Provider<String> endPointNameProvider;
  public final Provider<ErrorReporter> errorReporterProvider;
  public final Provider<SessionStore> sessionStoreProvider;
  public final Provider<SessionMediaHeaderGenerator> sessionMediaHeaderGeneratorProvider;

  public DeactivationInteractorFactory(Provider<CacheManager> cacheManagerProvider, Provider<Boolean> metaEnabledProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<String> endPointNameProvider, Provider<ErrorReporter> errorReporterProvider, Provider<SessionStore> sessionStoreProvider, Provider<SessionMediaHeaderGenerator> sessionMediaHeaderGeneratorProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.metaEnabledProvider = metaEnabledProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.endPointNameProvider = endPointNameProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.sessionMediaHeaderGeneratorProvider = sessionMediaHeaderGeneratorProvider;
  }

  /**
   * Each call to get calls get on all seven providers, left to right, so whether a repository or
   * its inputs are shared between calls depends on those providers, not on this class.
   */
  @Override
  public DeactivateRepository get() {
    return create(cacheManagerProvider.get(), metaEnabledProvider.get(), dataSourceFactoryProvider.get(), endPointNameProvider.get(), errorReporterProvider.get(), sessionStoreProvider.get(), sessionMediaHeaderGeneratorProvider.get());
  }

  public static DeactivateRepository create(
      CacheManager cacheManager,
      boolean metaEnabled,
      DataSourceFactory dataSourceFactory,
      String endPointName,
      ErrorReporter errorReporter,
      SessionStore sessionStore,
      SessionMediaHeaderGenerator sessionMediaHeaderGenerator) {
    DeactivateRepository instance =
        DematDeactivationProvider.createRepository(
            cacheManager,
            metaEnabled,
            dataSourceFactory,
            endPointName,
            errorReporter,
            sessionStore,
            sessionMediaHeaderGenerator);
    // A null repository from createRepository is reported here as a NullPointerException instead
    // of being handed to the injection site.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance);
  }
}
