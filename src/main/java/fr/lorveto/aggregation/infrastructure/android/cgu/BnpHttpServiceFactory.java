/*
 * Supplies a CguUrlProvider by handing a data source factory, the SessionStore, a
 * LastBnpCguVersionProvider and the ApplicationName to CguModule.createBnpCguRepository. get()
 * resolves the four providers in field order on every call and routes them through the static
 * provideBnpHttpService. The module therefore runs once per get(), and nothing is stored between
 * calls.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregationrepository.infrastructure.http.LastBnpCguVersionProvider;
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.CguUrlProvider;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class BnpHttpServiceFactory implements Factory<CguUrlProvider> {

  private final CguModule module;
  private final Provider<DataSourceFactory> datasourceProvider;
  private final Provider<SessionStore> sessionInfoRepositoryProvider;
  /**
   * UpdateHttpServiceFactory, in the update package, is one shown factory that yields a
   * LastBnpCguVersionProvider.
   */
  private final Provider<LastBnpCguVersionProvider> updateHttpServiceProvider;
  private final Provider<ApplicationName> applicationNameProvider;

  public BnpHttpServiceFactory(
      CguModule module,
      Provider<DataSourceFactory> datasourceProvider,
      Provider<SessionStore> sessionInfoRepositoryProvider,
      Provider<LastBnpCguVersionProvider> updateHttpServiceProvider,
      Provider<ApplicationName> applicationNameProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
    this.sessionInfoRepositoryProvider = sessionInfoRepositoryProvider;
    this.updateHttpServiceProvider = updateHttpServiceProvider;
    this.applicationNameProvider = applicationNameProvider;
  }

  @Override public CguUrlProvider get() {
    return provideBnpHttpService(module, datasourceProvider.get(), sessionInfoRepositoryProvider.get(), updateHttpServiceProvider.get(), applicationNameProvider.get());
  }

  /**
   * Graph code can call this directly with values it already holds. A null result from the module
   * surfaces as a NullPointerException from checkNotNullFromProvides.
   */
  public static CguUrlProvider provideBnpHttpService(CguModule instance,
      DataSourceFactory datasource,
      SessionStore sessionInfoRepository,
      LastBnpCguVersionProvider updateHttpService,
      ApplicationName applicationName) {
    // The result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createBnpCguRepository(datasource, sessionInfoRepository, updateHttpService, applicationName));
  }
}
