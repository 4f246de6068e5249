/*
 * Builds the SosCardDetailRepository through SosCardModule.createPinCodeRepository from a data
 * source factory, a cache manager and an error reporter. The providers are resolved only in get(),
 * in parameter order, and the result feeds ProblemeIdentifieInteractorFactory's
 * sosDetailRepositoryProvider.
 */
package fr.lorveto.soscard;

import dagger.internal.Factory;
import fr.lorveto.core.repository.soscard.SosCardDetailRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import javax.inject.Provider;

public final class SosCardDetailRepositoryFactory implements Factory<SosCardDetailRepository> {
  private final SosCardModule module;

  private final Provider<DataSourceFactory> dataSourceProvider;

  private final Provider<CacheManager> cacheProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public SosCardDetailRepositoryFactory(
      SosCardModule module,
      Provider<DataSourceFactory> dataSourceProvider,
      Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * The module method's result is checked, so a null return raises a NullPointerException.
   */
  public static SosCardDetailRepository provideSosCardDetailRepository(
      SosCardModule module,
      DataSourceFactory dataSourceFactory,
      CacheManager cacheManager,
      ErrorReporter errorReporter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPinCodeRepository(dataSourceFactory, cacheManager, errorReporter));
  }

  @Override
  public SosCardDetailRepository get() {
    // If one provider throws, the later ones and the module are skipped.
    return provideSosCardDetailRepository(
        module, dataSourceProvider.get(), cacheProvider.get(), errorReporterProvider.get());
  }
}
