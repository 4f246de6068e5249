/*
 * Dagger factory that builds an OppositionService by passing a DataSourceFactory, SessionStore,
 * threeten Clock, CacheManager and ErrorReporter to
 * CardRepositoryModule.provideOppositionRepository. The Dagger component either keeps an instance
 * from create() and calls get(), which pulls one value from each Provider at that moment, or calls
 * the static provide() directly with ready values. The module's result goes through
 * checkNotNullFromProvides, so a null from the module surfaces here as a NullPointerException
 * instead of failing later where the service is used.
 */
package fr.lorveto.android.common.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.card.repository.OppositionService;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class CardClockRepositoryFactory implements Factory<OppositionService> {
  public final CardRepositoryModule module;

  public final Provider<DataSourceFactory> dataSourceProvider;

  public final Provider<SessionStore> sessionProvider;

  public final Provider<org.threeten.bp.Clock> clockProvider;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<fr.lorveto.shared.android.network.exception.ErrorReporter> exceptionMapperProvider;

  public CardClockRepositoryFactory(CardRepositoryModule module, Provider<DataSourceFactory> dataSourceProvider, Provider<SessionStore> sessionProvider, Provider<org.threeten.bp.Clock> clockProvider, Provider<CacheManager> cacheProvider, Provider<fr.lorveto.shared.android.network.exception.ErrorReporter> exceptionMapperProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.sessionProvider = sessionProvider;
    this.clockProvider = clockProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
  }

  public static CardClockRepositoryFactory create(CardRepositoryModule module, Provider<DataSourceFactory> dataSourceProvider, Provider<SessionStore> sessionProvider, Provider<org.threeten.bp.Clock> clockProvider, Provider<CacheManager> cacheProvider, Provider<fr.lorveto.shared.android.network.exception.ErrorReporter> exceptionMapperProvider) {
    return new CardClockRepositoryFactory(module, dataSourceProvider, sessionProvider, clockProvider, cacheProvider, exceptionMapperProvider);
  }

  /**
   * Static so callers that already hold plain instances can skip the Provider wrappers; the
   * argument order must match the module method.
   */
  public static OppositionService provide(CardRepositoryModule module, DataSourceFactory dataSourceProvider, SessionStore sessionProvider, org.threeten.bp.Clock clockProvider, CacheManager cacheProvider, ErrorReporter exceptionMapperProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideOppositionRepository(dataSourceProvider, sessionProvider, clockProvider, cacheProvider, exceptionMapperProvider));
  }

  @Override
  public OppositionService get() {
    // Each get() asks every Provider again and calls the module again, so whether the same service
    // comes back depends on the Providers' scoping and the module, not on this class.
    return provide(module, dataSourceProvider.get(), sessionProvider.get(), clockProvider.get(), cacheProvider.get(), exceptionMapperProvider.get());
  }
}
