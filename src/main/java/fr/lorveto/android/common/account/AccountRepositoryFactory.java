/*
 * Dagger factory producing the AccountRepository that AccountModule assembles from a data source
 * factory, a session store, a cache manager and an error reporter. The factory holds one Provider
 * per dependency. get() resolves all four in constructor order and passes them, with the module,
 * to the static provideRepository. Each get() therefore asks the module for a repository again, so
 * any sharing must come from outside this factory.
 */
package fr.lorveto.android.common.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.repository.AccountRepository;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class AccountRepositoryFactory implements Factory<AccountRepository> {
    public final AccountModule module;

    /**
     * Supplies the DataSourceFactory passed first to provideAccountRepository.
     */
    public final Provider<DataSourceFactory> dataSourceProvider;

    /**
     * Supplies the SessionStore. It is the only dependency here that the other account factories
     * in this package do not also take.
     */
    public final Provider<SessionStore> sessionStoreProvider;

    public final Provider<CacheManager> cacheManagerProvider;

    /**
     * Supplies the ErrorReporter, which is passed last and is named exceptionHandler on the module
     * side.
     */
    public final Provider<ErrorReporter> exceptionHandlerProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until get() runs.
     */
    public AccountRepositoryFactory(AccountModule module, Provider<DataSourceFactory> dataSourceProvider, Provider<SessionStore> sessionStoreProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> exceptionHandlerProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
    }

    /**
     * Static twin of the constructor, with identical parameters in identical order.
     */
    public static AccountRepositoryFactory create(AccountModule module, Provider<DataSourceFactory> dataSourceProvider, Provider<SessionStore> sessionStoreProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> exceptionHandlerProvider) {
        return new AccountRepositoryFactory(module, dataSourceProvider, sessionStoreProvider, cacheManagerProvider, exceptionHandlerProvider);
    }

    public static AccountRepository provideRepository(AccountModule instance, DataSourceFactory dataSourceFactory,
                                                      SessionStore sessionStore, CacheManager cacheManager,
                                                      ErrorReporter exceptionHandler) {
        // Preconditions.checkNotNullFromProvides is applied to the module's result so a null from
        // provideAccountRepository fails here at provisioning, not later where the repository is
        // used.
        return Preconditions.checkNotNullFromProvides(instance.provideAccountRepository(dataSourceFactory, sessionStore, cacheManager, exceptionHandler));
    }

    @Override
    public AccountRepository get() {
        // Each provider is queried on every call, left to right. The argument order matches
        // provideAccountRepository's parameters. If one provider throws, the module is never
        // reached.
        return provideRepository(module, dataSourceProvider.get(), sessionStoreProvider.get(), cacheManagerProvider.get(), exceptionHandlerProvider.get());
    }
}
