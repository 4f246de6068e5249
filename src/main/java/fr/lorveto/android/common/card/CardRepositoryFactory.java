/*
 * Dagger factory for the CardListSource, built by CardRepositoryModule.provideCardDetailRepository
 * from a DataSourceFactory, CacheManager, ErrorReporter, FeatureFlipper and a CardTypeResolver,
 * the same type CardLocalRepositoryFactory supplies. get() resolves all five Providers on every
 * call and hands them to the static provide(), which null-checks what the module returns. The
 * component can also call provide() directly with values it already has.
 */
package fr.lorveto.android.common.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.card.repository.CardListSource;
import fr.lorveto.card.repository.CardTypeResolver;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import javax.inject.Provider;

public final class CardRepositoryFactory implements Factory<CardListSource> {
  public final CardRepositoryModule module;

  public final Provider<DataSourceFactory> dataSourceProvider;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<fr.lorveto.shared.android.network.exception.ErrorReporter> exceptionMapperProvider;

  public final Provider<FeatureFlipper> featureFlipperProvider;

  /**
   * Resolved in get() before the module is called, so building a CardListSource also builds or
   * fetches a CardTypeResolver first.
   */
  public final Provider<CardTypeResolver> localRepositoryProvider;

  public CardRepositoryFactory(CardRepositoryModule module, Provider<DataSourceFactory> dataSourceProvider, Provider<CacheManager> cacheProvider, Provider<fr.lorveto.shared.android.network.exception.ErrorReporter> exceptionMapperProvider, Provider<FeatureFlipper> featureFlipperProvider, Provider<CardTypeResolver> localRepositoryProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
    this.featureFlipperProvider = featureFlipperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static CardRepositoryFactory create(CardRepositoryModule module, Provider<DataSourceFactory> dataSourceProvider, Provider<CacheManager> cacheProvider, Provider<fr.lorveto.shared.android.network.exception.ErrorReporter> exceptionMapperProvider, Provider<FeatureFlipper> featureFlipperProvider, Provider<CardTypeResolver> localRepositoryProvider) {
    return new CardRepositoryFactory(module, dataSourceProvider, cacheProvider, exceptionMapperProvider, featureFlipperProvider, localRepositoryProvider);
  }

  public static CardListSource provide(CardRepositoryModule module, DataSourceFactory dataSourceProvider, CacheManager cacheProvider, ErrorReporter exceptionMapperProvider, FeatureFlipper featureFlipperProvider, CardTypeResolver localRepositoryProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideCardDetailRepository(dataSourceProvider, cacheProvider, exceptionMapperProvider, featureFlipperProvider, localRepositoryProvider));
  }

  @Override
  public CardListSource get() {
    // Java evaluates these arguments left to right, so the Providers are read in this order; if
    // any one throws, the build stops before the module is reached.
    return provide(module, dataSourceProvider.get(), cacheProvider.get(), exceptionMapperProvider.get(), featureFlipperProvider.get(), localRepositoryProvider.get());
  }
}
