/*
 * Builds an AuthenticationRepository: get resolves a DataSourceFactory, a CacheManager and an
 * ErrorReporter and passes them to the module's createInfosClientRepository, whose result must not
 * be null. Nothing is cached, so each get returns whatever that module method yields for fresh
 * provider results.
 */
package fr.lorveto.android.common.hubsavings.families;

import dagger.internal.Factory;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class FamilyRepositoryFactory implements Factory<AuthenticationRepository> {
  private final FamilyModule module;
  private final Provider<DataSourceFactory> dataSourceFactoryProvider;
  private final Provider<CacheManager> cacheManagerProvider;
  private final Provider<ErrorReporter> errorReporterProvider;

  public FamilyRepositoryFactory(
      FamilyModule module,
      Provider<DataSourceFactory> dataSourceFactoryProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public AuthenticationRepository get() {
    // Arguments are resolved left to right; if one provider throws, the providers after it are not
    // asked.
    return provide(
        module,
        dataSourceFactoryProvider.get(),
        cacheManagerProvider.get(),
        errorReporterProvider.get());
  }

  public static AuthenticationRepository provide(
      FamilyModule module,
      DataSourceFactory dataSourceFactory,
      CacheManager cacheManager,
      ErrorReporter errorReporter) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never see a null repository.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        module.createInfosClientRepository(dataSourceFactory, cacheManager, errorReporter));
  }
}
