/*
 * Builds a CardSOSAuthorizationRepository by passing a DataSourceFactory, a CacheManager and an
 * ErrorReporter to SosCardModule.createCardVerifierRepository. The constructor only stores the
 * three providers and nothing is resolved until get(). get() pulls each provider once per call, in
 * parameter order, and hands the values to the static method, which code outside Dagger can also
 * call with values it already has.
 */
package fr.lorveto.soscard;

import dagger.internal.Factory;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.soscard.infrastructure.problemeidentifie.CardSOSAuthorizationRepository;

import javax.inject.Provider;

public final class CardSOSAuthorizationRepositoryFactory implements Factory<CardSOSAuthorizationRepository> {
  private final SosCardModule module;

  private final Provider<DataSourceFactory> dataSourceFactoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public CardSOSAuthorizationRepositoryFactory(
      SosCardModule module,
      Provider<DataSourceFactory> dataSourceFactoryProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * The module's result goes through checkNotNullFromProvides, so a null repository becomes a
   * NullPointerException here and never reaches injected code.
   */
  public static CardSOSAuthorizationRepository provideCardSOSAuthorizationRepository(
      SosCardModule module,
      DataSourceFactory dataSourceFactory,
      CacheManager cacheManager,
      ErrorReporter errorReporter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createCardVerifierRepository(dataSourceFactory, cacheManager, errorReporter));
  }

  @Override
  public CardSOSAuthorizationRepository get() {
    return provideCardSOSAuthorizationRepository(
        module, dataSourceFactoryProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get());
  }
}
