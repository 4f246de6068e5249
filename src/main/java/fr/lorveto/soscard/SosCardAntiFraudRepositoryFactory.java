/*
 * Builds the SosCardAntiFraudRepository by passing a data source factory, a cache manager and an
 * error reporter to SosCardModule.createAntiFraudRepository. The constructor only stores the
 * providers. get() resolves them in order and delegates to the static method, and
 * ProblemeIdentifieInteractorFactory takes the result as its antiFraudRepository input.
 */
package fr.lorveto.soscard;

import dagger.internal.Factory;
import fr.lorveto.core.repository.soscard.SosCardAntiFraudRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import javax.inject.Provider;

public final class SosCardAntiFraudRepositoryFactory implements Factory<SosCardAntiFraudRepository> {
  private final SosCardModule module;

  private final Provider<DataSourceFactory> dataSourceProvider;

  private final Provider<CacheManager> cacheProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public SosCardAntiFraudRepositoryFactory(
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
   * Callable directly with ready values. A null repository from the module throws a
   * NullPointerException.
   */
  public static SosCardAntiFraudRepository provideSosCardAntiFraudRepository(
      SosCardModule module,
      DataSourceFactory dataSourceFactory,
      CacheManager cacheManager,
      ErrorReporter errorReporter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createAntiFraudRepository(dataSourceFactory, cacheManager, errorReporter));
  }

  @Override
  public SosCardAntiFraudRepository get() {
    // Nothing is cached here, so each call asks the module again.
    return provideSosCardAntiFraudRepository(
        module, dataSourceProvider.get(), cacheProvider.get(), errorReporterProvider.get());
  }
}
