/*
 * Builds the CardSOSCardDetailRepository through
 * CardDetectProblemModule.createCardDetailRepository from the usual trio of data source factory,
 * cache manager and error reporter. ProblemeIdentifieInteractorFactory takes this type as its
 * cardDetailRepository input. get() resolves the three providers in order and then delegates to
 * the static method, which callers holding ready values can use directly.
 */
package fr.lorveto.soscard;

import dagger.internal.Factory;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSCardDetailRepository;

import javax.inject.Provider;

public final class CardSOSDetailRepositoryFactory implements Factory<CardSOSCardDetailRepository> {
  private final CardDetectProblemModule module;

  private final Provider<DataSourceFactory> dataSourceFactoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public CardSOSDetailRepositoryFactory(
      CardDetectProblemModule module, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * A null from createCardDetailRepository is turned into a NullPointerException by
   * checkNotNullFromProvides.
   */
  public static CardSOSCardDetailRepository provideCardSOSDetailRepository(
       CardDetectProblemModule module, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createCardDetailRepository(dataSourceFactory, cacheManager, errorReporter));
  }

  @Override
  public CardSOSCardDetailRepository get() {
    // Each call resolves the providers again, so this factory caches nothing itself.
    return provideCardSOSDetailRepository(
        module, dataSourceFactoryProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get());
  }
}
