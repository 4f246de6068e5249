/*
 * Builds the CardSOSReasonRefusalRepository by passing a DataSourceFactory, a CacheManager and an
 * ErrorReporter to CardDetectProblemModule.createReasonRefusalRepository. The constructor stores
 * the providers without resolving them. get() pulls all three in order and forwards them to the
 * static method, whose result ProblemeIdentifieInteractorFactory consumes as its
 * reasonRefusalRepository input.
 */
package fr.lorveto.soscard;

import dagger.internal.Factory;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSReasonRefusalRepository;

import javax.inject.Provider;

public final class CardSOSReasonRefusalRepositoryFactory implements Factory<CardSOSReasonRefusalRepository> {
  private final CardDetectProblemModule module;

  private final Provider<DataSourceFactory> dataSourceFactoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public CardSOSReasonRefusalRepositoryFactory(
      CardDetectProblemModule module, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * The module result passes through checkNotNullFromProvides, so a null return raises a
   * NullPointerException.
   */
  public static CardSOSReasonRefusalRepository provideCardSOSReasonRefusalRepository(
       CardDetectProblemModule module, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createReasonRefusalRepository(dataSourceFactory, cacheManager, errorReporter));
  }

  @Override
  public CardSOSReasonRefusalRepository get() {
    // If any provider throws, the later ones are not resolved and the module is not called.
    return provideCardSOSReasonRefusalRepository(
        module, dataSourceFactoryProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get());
  }
}
