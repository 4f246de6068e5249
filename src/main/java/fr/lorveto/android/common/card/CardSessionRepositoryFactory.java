/*
 * Dagger factory for OppositionListSource, produced by
 * CardRepositoryModule.provideOppositionReasonRepository from a DataSourceFactory, Android
 * Resources, SessionStore, CacheManager and ErrorReporter. get() resolves each Provider anew and
 * calls the static provide(), which rejects a null module result with a NullPointerException. Of
 * the card factories here it alone takes Android Resources, so the component must be able to
 * supply a Resources binding for it to be built.
 */
package fr.lorveto.android.common.card;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.card.repository.OppositionListSource;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class CardSessionRepositoryFactory implements Factory<OppositionListSource> {
  public final CardRepositoryModule module;

  public final Provider<DataSourceFactory> dataSourceProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<SessionStore> sessionProvider;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<ErrorReporter> exceptionMapperProvider;

  public CardSessionRepositoryFactory(CardRepositoryModule module, Provider<DataSourceFactory> dataSourceProvider, Provider<Resources> resourcesProvider, Provider<SessionStore> sessionProvider, Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionMapperProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.resourcesProvider = resourcesProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
  }

  public static CardSessionRepositoryFactory create(CardRepositoryModule module, Provider<DataSourceFactory> dataSourceProvider, Provider<Resources> resourcesProvider, Provider<SessionStore> sessionProvider, Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionMapperProvider) {
    return new CardSessionRepositoryFactory(module, dataSourceProvider, resourcesProvider, sessionProvider, cacheProvider, exceptionMapperProvider);
  }

  public static OppositionListSource provide(CardRepositoryModule module, DataSourceFactory dataSourceProvider, Resources resourcesProvider, SessionStore sessionProvider, CacheManager cacheProvider, ErrorReporter exceptionMapperProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideOppositionReasonRepository(dataSourceProvider, resourcesProvider, sessionProvider, cacheProvider, exceptionMapperProvider));
  }

  @Override
  public OppositionListSource get() {
    // Providers are read left to right in provide()'s parameter order; a Provider that throws
    // stops the build before the module runs.
    return provide(module, dataSourceProvider.get(), resourcesProvider.get(), sessionProvider.get(), cacheProvider.get(), exceptionMapperProvider.get());
  }
}
