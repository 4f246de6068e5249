/*
 * Supplies the card ceiling repository for Dagger. An instance holds the module and one Provider
 * per dependency, and each get() call pulls a fresh value from every Provider and hands them all
 * to the static provideCeilingRepository. That static method only delegates to
 * CardRepositoryModule.provideCeilingRepository and rejects a null result. Nothing is cached in
 * this class, so each get() asks the module to build the repository again.
 */
package fr.lorveto.android.common.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.card.ceiling.CardCeilingConfigurer;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class CardCeilingRepositoryFactory implements Factory<CardCeilingConfigurer> {
    public final CardRepositoryModule module;
    public final Provider<DataSourceFactory> networkDatasourceProvider;
    public final Provider<SessionStore> sessionProvider;
    public final Provider<CacheManager> cacheProvider;
    public final Provider<ErrorReporter> exceptionProvider;
    public final Provider<FeatureFlipper> featureFlipperProvider;

    public CardCeilingRepositoryFactory(CardRepositoryModule module, Provider<DataSourceFactory> networkDatasourceProvider, Provider<SessionStore> sessionProvider, Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionProvider, Provider<FeatureFlipper> featureFlipperProvider) {
        this.module = module;
        this.networkDatasourceProvider = networkDatasourceProvider;
        this.sessionProvider = sessionProvider;
        this.cacheProvider = cacheProvider;
        this.exceptionProvider = exceptionProvider;
        this.featureFlipperProvider = featureFlipperProvider;
    }

    /**
     * Equivalent to the constructor and does no checking, so a null provider only fails later,
     * inside get().
     */
    public static CardCeilingRepositoryFactory create(CardRepositoryModule module, Provider<DataSourceFactory> networkDatasourceProvider, Provider<SessionStore> sessionProvider, Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionProvider, Provider<FeatureFlipper> featureFlipperProvider) {
        return new CardCeilingRepositoryFactory(module, networkDatasourceProvider, sessionProvider, cacheProvider, exceptionProvider, featureFlipperProvider);
    }

    /**
     * Usable without an instance when the dependencies are already resolved;
     * checkNotNullFromProvides throws NullPointerException if the module method returns null, so
     * callers never receive null.
     */
    public static CardCeilingConfigurer provideCeilingRepository(CardRepositoryModule module, DataSourceFactory dataSourceFactory, SessionStore sessionStore, CacheManager cacheManager, ErrorReporter errorReporter, FeatureFlipper featureFlipper) {
        return Preconditions.checkNotNullFromProvides(module.provideCeilingRepository(dataSourceFactory, sessionStore, cacheManager, errorReporter, featureFlipper));
    }

    @Override
    public CardCeilingConfigurer get() {
        // The Provider.get() calls run in argument order on every call, so each dependency is
        // resolved again each time a repository is requested.
        return provideCeilingRepository(this.module, this.networkDatasourceProvider.get(), this.sessionProvider.get(), this.cacheProvider.get(), this.exceptionProvider.get(), this.featureFlipperProvider.get());
    }
}
