/*
 * Dagger factory for a BrandHeaderInterceptor. get() resolves an ApplicationName and a
 * SessionStore and passes them, in that order, to ApimRepositoryFactory.createCashbackInterceptor
 * through provideDataSource.
 */
package fr.lorveto.shared.android.network.datasource.apim;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.datasource.BrandHeaderInterceptor;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class ApimDataSourceFactory implements Factory<BrandHeaderInterceptor> {
  public final ApimRepositoryFactory module;

  /**
   * Supplies the ApplicationName, read again on each get().
   */
  public final Provider<ApplicationName> versioningProvider;

  public final Provider<SessionStore> sessionProvider;

  public ApimDataSourceFactory(ApimRepositoryFactory module,
      Provider<ApplicationName> versioningProvider,
      Provider<SessionStore> sessionProvider) {
    this.module = module;
    this.versioningProvider = versioningProvider;
    this.sessionProvider = sessionProvider;
  }

  public static ApimDataSourceFactory create(ApimRepositoryFactory module,
      Provider<ApplicationName> versioningProvider,
      Provider<SessionStore> sessionProvider) {
    return new ApimDataSourceFactory(module, versioningProvider, sessionProvider);
  }

  public static BrandHeaderInterceptor provideDataSource(ApimRepositoryFactory instance,
      ApplicationName applicationName, SessionStore session) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.createCashbackInterceptor(applicationName, session));
  }

  @Override
  public BrandHeaderInterceptor get() {
    // Application name is resolved before the session, matching the module's parameter order.
    return provideDataSource(module, versioningProvider.get(), sessionProvider.get());
  }
}
